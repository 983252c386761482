package com.zaldafen.mppclient.util.codec;

/**
 * <p>
 * 编码器
 * </p>
 */
public interface Encoder {
    /**
     * 编码对象
     *
     * @param pObject 将要编码的对象
     * @return 编码好的对象
     * @throws EncoderException 若编码失败，则抛出EncoderException
     */
    public abstract Object encode(Object pObject) throws EncoderException;
}
