package com.zaldafen.mppclient.util.codec;

/**
 * 	<p>解码器</p>
 */
public interface BinaryDecoder extends Decoder {
    /**
     * @param source 需要解码的数据
     * @return 解码后的数据
     * @throws DecoderException 如果解码失败，则抛出DecoderException
     */
    public abstract byte[] decode(byte[] source) throws DecoderException;
}
