/*
 * Checks that StringEncoderComparator orders values by their encoded forms and, without an
 * encoder, by the values themselves.
 */
package com.zaldafen.mppclient.util.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringEncoderComparatorTest {

    /** Encodes a string as its reverse; refuses an empty one. */
    private static class ReverseEncoder implements StringEncoder {
        @Override
        public String encode(String source) throws EncoderException {
            if (source.isEmpty()) {
                throw new EncoderException();
            }
            return new StringBuilder(source).reverse().toString();
        }

        @Override
        public Object encode(Object source) throws EncoderException {
            return encode((String) source);
        }
    }

    @Test
    public void ordersByEncodedForm() {
        StringEncoderComparator comparator = new StringEncoderComparator(new ReverseEncoder());

        // Reversed, az is za and by is yb; za sorts after yb, so the sign is the opposite of the
        // plain order checked at the end.
        assertTrue(comparator.compare("az", "by") > 0);
        assertTrue(comparator.compare("by", "az") < 0);
        // Encoding the empty string throws, and the comparator then reports the pair as equal.
        assertEquals(0, comparator.compare("", "az"));
    }

    @Test
    public void withoutEncoderOrdersTheObjectsThemselves() {
        StringEncoderComparator comparator = new StringEncoderComparator();

        assertTrue(comparator.compare("az", "by") < 0);
    }
}
