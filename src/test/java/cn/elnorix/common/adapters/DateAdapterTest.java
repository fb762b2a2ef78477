/*
 * Checks that DateAdapter writes a date as ISO-style text with milliseconds and a zone offset,
 * reads its own output back to the same instant, and turns empty input into null.
 */
package cn.elnorix.common.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;
import java.util.Date;

import org.junit.Test;

public class DateAdapterTest {

    private final DateAdapter adapter = new DateAdapter();

    @Test
    public void writesTheXmlFormatAndReadsItBack() throws Exception {
        String text = adapter.marshal(new Date(1700000000123L));
        // The pattern accepts either Z or a numeric offset, so the test holds in any default time
        // zone while still pinning the milliseconds.
        assertTrue(text, text.matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.123(Z|[+-]\\d\\d:\\d\\d)"));
        assertEquals(1700000000123L, adapter.unmarshal(text).getTime());
        assertEquals(1700000000000L, adapter.unmarshal("2023-11-15T06:13:20.000+08:00").getTime());
    }

    /**
     * Only the last call is expected to throw; the two null checks before it must pass for the
     * test to reach that call.
     */
    @Test(expected = ParseException.class)
    public void emptyTextGivesNullAndBadTextThrows() throws Exception {
        assertNull(adapter.unmarshal(""));
        assertNull(adapter.unmarshal(null));
        adapter.unmarshal("2023-11-14 22:13");
    }
}
