package com.zaldafen.mppclient.util.codec;

/**
 * 解码器
 */
public interface Decoder {
    /**
     * @param pObject 要解码的对象
     * @return 解码后的对象
     * @throws DecoderException 若解码失败，则抛出DecoderException
     */
    public abstract Object decode(Object pObject) throws DecoderException;
}
