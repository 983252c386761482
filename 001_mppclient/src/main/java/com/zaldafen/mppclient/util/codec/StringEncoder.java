/*
 * Narrows Encoder to a String-to-String encode that may throw EncoderException.
 */
package com.zaldafen.mppclient.util.codec;

/**
 * <p>编码器</p>
 */

public interface StringEncoder extends Encoder {
    public abstract String encode(String pString) throws EncoderException;
}
