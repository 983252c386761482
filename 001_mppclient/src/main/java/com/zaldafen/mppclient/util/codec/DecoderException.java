/*
 * Checked exception with no message or cause, thrown when decoding fails.
 */
package com.zaldafen.mppclient.util.codec;

/**
 * 解码失败时抛出的异常
 */
public class DecoderException extends Exception {
    private static final long serialVersionUID = 1L;
}
