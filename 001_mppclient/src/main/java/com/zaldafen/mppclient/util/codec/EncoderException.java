/*
 * Checked exception with no message or cause, thrown when encoding fails.
 */
package com.zaldafen.mppclient.util.codec;

/**
 * 编码失败时抛出的异常
 */
public class EncoderException extends Exception {
    private static final long serialVersionUID = 1L;
}
