package com.zaldafen.mppclient.util.codec;

import java.util.Comparator;

/**
 * <p>
 * 按编码结果比较的比较器
 * </p>
 */
public class StringEncoderComparator implements Comparator {
    private final StringEncoder stringEncoder;

    public StringEncoderComparator() {
        this.stringEncoder = null;
    }

    public StringEncoderComparator(StringEncoder stringEncoder) {
        this.stringEncoder = stringEncoder;
    }

    /**
     * Orders by encoded forms (the objects themselves when no encoder is given), which must be
     * mutually Comparable or a ClassCastException is thrown.
     */
    @Override
    public int compare(Object obj1, Object obj2) {

        int compareCode = 0;
        try {
            Comparable s1 = (Comparable) (this.stringEncoder == null ? obj1 : this.stringEncoder.encode(obj1));
            Comparable s2 = (Comparable) (this.stringEncoder == null ? obj2 : this.stringEncoder.encode(obj2));
            compareCode = s1.compareTo(s2);
        } catch (EncoderException ee) {
            // An encoding failure makes the pair compare as equal.
            compareCode = 0;
        }
        return compareCode;
    }
}
