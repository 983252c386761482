/*
 * Writes the multipart body through a counting stream that gives a listener the running total of
 * bytes written after each write, so callers can show upload progress.
 */
package com.zaldafen.mppclient.api.net;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 报告已写出字节数的MultipartEntity（用于上传进度）
 */
public class CustomMultipartEntity extends MultipartEntity {
    private final ProgressListener listener;

    public CustomMultipartEntity(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void writeTo(final OutputStream outstream) throws IOException {
        super.writeTo(new FilterOutputStream(outstream) {
            // Starts at zero on every writeTo call, so a body written twice is counted from zero
            // again.
            private long transferred = 0;

            // Overridden so a block is counted once by its length; the inherited
            // FilterOutputStream version would pass each byte through write(int).
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
                transferred += len;
                listener.transferred(transferred);
            }

            @Override
            public void write(int b) throws IOException {
                out.write(b);
                listener.transferred(++transferred);
            }
        });
    }

    public interface ProgressListener {
        void transferred(long num);
    }
}
