/*
 * Answers a card reader's APDUs so the phone reads as a tag holding the text that onStartCommand
 * last received. A reader selects the application by name, then selects a file by its two-byte ID
 * (E103 for the capability container, E104 for the NDEF file), then reads it in pieces with READ
 * BINARY. selectedFile carries the chosen file from one APDU to the next. The static
 * communicationFinished flag is set once a read reaches the end of the NDEF file and is cleared by
 * the next application select; other classes poll it through isCommunicationFinished.
 */
package com.ixtara.studentskidomnk.emulateCard;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import java.util.Arrays;

/**
 * Emulates an NFC Forum Type 4 Tag whose NDEF file holds one text record with the "ndefMessage"
 * string that the service was last started with.
 */
public class KHostApduService extends HostApduService {
    private static final byte[] SELECT_APPLICATION =
            {0x00, (byte) 0xA4, 0x04, 0x00, 0x07, (byte) 0xD2, 0x76, 0x00, 0x00, (byte) 0x85, 0x01, 0x01};
    private static final byte INS_SELECT = (byte) 0xA4;
    private static final byte INS_READ_BINARY = (byte) 0xB0;
    private static final byte[] OK = {(byte) 0x90, 0x00};
    private static final byte[] NOT_FOUND = {0x6A, (byte) 0x82};
    private static final byte[] WRONG_OFFSET = {0x6B, 0x00};
    private static final byte[] UNKNOWN_INSTRUCTION = {0x6D, 0x00};
    /** Capability container (file E103): mapping 2.0, MLe 255, MLc 255, NDEF file E104 readable. */
    private static final byte[] CC_FILE = {0x00, 0x0F, 0x20, 0x00, (byte) 0xFF, 0x00, (byte) 0xFF,
            0x04, 0x06, (byte) 0xE1, 0x04, 0x7F, (byte) 0xFF, 0x00, (byte) 0xFF};

    /**
     * Static, so one value is shared by every instance and readable without a reference to the
     * running service.
     */
    private static boolean communicationFinished = false;

    /** NLEN, then the NDEF message; empty until the service is started with a message. */
    private byte[] ndefFile = {0x00, 0x00};
    private byte[] selectedFile;

    public static boolean isCommunicationFinished() {
        return communicationFinished;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String message = intent == null ? null : intent.getStringExtra("ndefMessage");
        if (message != null) {
            // NLEN is the message length split big-endian over two bytes, so a 300-byte message
            // gives 0x01, 0x2C. A start with no "ndefMessage" extra keeps whatever file was built
            // before.
            byte[] ndef = new NdefMessage(NdefRecord.createTextRecord(null, message)).toByteArray();
            ndefFile = new byte[ndef.length + 2];
            ndefFile[0] = (byte) (ndef.length >> 8);
            ndefFile[1] = (byte) ndef.length;
            System.arraycopy(ndef, 0, ndefFile, 2, ndef.length);
        }
        // With START_NOT_STICKY the system does not restart the service with a null intent after
        // killing it.
        return START_NOT_STICKY;
    }

    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle extras) {
        // P1 0x04 means select by name. Every such select clears the file choice, whether or not
        // the name matches.
        if (apdu[1] == INS_SELECT && apdu[2] == 0x04) {
            selectedFile = null;
            // copyOf pads a shorter APDU with zeros, so it fails the match; bytes after the first
            // twelve, such as a trailing Le, are ignored.
            if (!Arrays.equals(Arrays.copyOf(apdu, SELECT_APPLICATION.length), SELECT_APPLICATION)) {
                return NOT_FOUND;
            }
            communicationFinished = false;
            return OK;
        }
        // Any other SELECT of at least seven bytes is read as select by file ID, taken from bytes
        // 5 and 6: 00A4000C02E103 gives 0xE103.
        if (apdu[1] == INS_SELECT && apdu.length >= 7) {
            int fileId = (apdu[5] & 0xFF) << 8 | apdu[6] & 0xFF;
            selectedFile = fileId == 0xE103 ? CC_FILE : fileId == 0xE104 ? ndefFile : null;
            return selectedFile == null ? NOT_FOUND : OK;
        }
        if (apdu[1] == INS_READ_BINARY && apdu.length == 5) {
            if (selectedFile == null) {
                return NOT_FOUND;
            }
            // P1 and P2 form the offset, with the top bit of P1 masked off.
            int offset = (apdu[2] & 0x7F) << 8 | apdu[3] & 0xFF;
            // An offset equal to the file length passes and returns no data, only 9000.
            if (offset > selectedFile.length) {
                return WRONG_OFFSET;
            }
            // Le caps the read, and the file end caps it again. An 18-byte NDEF file read at
            // offset 2 with Le 0x10 gives end 18, which sets the flag below.
            int end = Math.min(offset + (apdu[4] & 0xFF), selectedFile.length);
            if (selectedFile == ndefFile && end == ndefFile.length) {
                communicationFinished = true;
            }
            // copyOf pads the slice with two zero bytes, which the next two lines overwrite with
            // 9000.
            byte[] response = Arrays.copyOf(Arrays.copyOfRange(selectedFile, offset, end), end - offset + 2);
            response[end - offset] = OK[0];
            response[end - offset + 1] = OK[1];
            return response;
        }
        return UNKNOWN_INSTRUCTION;
    }

    @Override
    public void onDeactivated(int reason) {
        // The next link must select a file again; communicationFinished is left as it is.
        selectedFile = null;
    }
}
