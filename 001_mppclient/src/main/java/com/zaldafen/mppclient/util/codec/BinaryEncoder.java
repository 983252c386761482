package com.zaldafen.mppclient.util.codec;

/**
 * 编码器
 */
public interface BinaryEncoder extends Encoder {
    /**
     * 对字节数组编码
     *
     * @param source 需要编码的字节数组
     * @return 编码后的字节数组
     * @throws EncoderException 若编码失败，则抛出EncoderException
     */
    public abstract byte[] encode(byte[] source) throws EncoderException;
}
