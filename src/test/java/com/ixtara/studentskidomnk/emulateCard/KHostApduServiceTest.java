/*
 * Tests the card service through hex-string APDUs. Its public static helpers are also used by
 * MainActivityTest. readCard plays a reader's exchange in order: application select, capability
 * container select and read, NDEF file select, length read, and message read. It then decodes the
 * text record.
 */
package com.ixtara.studentskidomnk.emulateCard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KHostApduServiceTest {
    /**
     * Upper case, so responses compare with literals like "9000".
     */
    private static final HexFormat HEX = HexFormat.of().withUpperCase();
    /**
     * Carries a trailing Le byte; the service compares only the first twelve bytes, so the byte
     * does no harm.
     */
    public static final String SELECT_APPLICATION = "00A4040007D276000085010100";

    public static KHostApduService startService(Intent intent) {
        // startCommand passes the intent given to buildService to onStartCommand.
        return Robolectric.buildService(KHostApduService.class, intent).create().startCommand(0, 1).get();
    }

    public static String send(KHostApduService service, String apdu) {
        // The service makes no use of extras, so null is passed.
        return HEX.formatHex(service.processCommandApdu(HEX.parseHex(apdu), null));
    }

    /** Plays a reader's whole exchange and returns the text of the record that it reads. */
    public static String readCard(KHostApduService service) throws Exception {
        assertEquals("9000", send(service, SELECT_APPLICATION));
        assertEquals("9000", send(service, "00A4000C02E103"));
        assertEquals("000F20" + "00FF00FF" + "0406E1047FFF00FF" + "9000", send(service, "00B000000F"));
        assertEquals("9000", send(service, "00A4000C02E104"));
        // The response is NLEN in hex characters 0 to 3, then the status word.
        String length = send(service, "00B0000002");
        assertEquals("9000", length.substring(4));
        assertFalse(KHostApduService.isCommunicationFinished());
        // Reads from offset 2 with the low NLEN byte as Le, which reaches the file end while the
        // message is under 256 bytes, and that sets the flag.
        String message = send(service, "00B00002" + length.substring(2, 4));
        assertTrue(KHostApduService.isCommunicationFinished());
        assertTrue(message.endsWith("9000"));
        // Drops the four hex characters of the status word before parsing.
        NdefRecord record = new NdefMessage(HEX.parseHex(message, 0, message.length() - 4)).getRecords()[0];
        assertArrayEquals(NdefRecord.RTD_TEXT, record.getType());
        byte[] payload = record.getPayload();
        // The low six bits of the status byte give the language code's length, and the text starts
        // after the status byte and the code.
        int start = 1 + (payload[0] & 0x3F);
        return new String(payload, start, payload.length - start, StandardCharsets.UTF_8);
    }

    @Test
    public void readerReadsTheStartedMessageAndANewSelectStartsOver() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KHostApduService.class)
                .putExtra("ndefMessage", "a1b2c3d4");
        KHostApduService service = startService(intent);
        assertEquals("a1b2c3d4", readCard(service));
        assertEquals("9000", send(service, SELECT_APPLICATION));
        assertFalse(KHostApduService.isCommunicationFinished());
    }

    @Test
    public void errorsGetTheirStatusWords() {
        // No extra, so the NDEF file stays the two-byte empty one.
        KHostApduService service = startService(new Intent());
        assertEquals("6A82", send(service, "00A4040007A000000003101000"));
        // A read before any file select gets 6A82.
        assertEquals("6A82", send(service, "00B0000002"));
        assertEquals("9000", send(service, SELECT_APPLICATION));
        // Only E103 and E104 are known file IDs.
        assertEquals("6A82", send(service, "00A4000C02E105"));
        assertEquals("6A82", send(service, "00B0000002"));
        assertEquals("9000", send(service, "00A4000C02E104"));
        // Offset 3 exceeds the two-byte file, giving 6B00.
        assertEquals("6B00", send(service, "00B0000302"));
        // INS 0xCA is not handled, so the service answers 6D00.
        assertEquals("6D00", send(service, "00CA000000"));
    }
}
