package com.zaldafen.mppclient.util.codec;

/**
 * 解码器
 */
public interface StringDecoder extends Decoder {
    /**
     * @param source 要解码的字符串
     * @return 解码后的字符串
     * @throws DecoderException 如果解码失败，则抛出DecoderException
     */
    public abstract String decode(String source) throws DecoderException;
}
