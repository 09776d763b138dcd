/*
 * Stand-in for the APK channel reader (apk.channel.ChannelReader), a package that no registry
 * serves: reads the channel from the APK's zip comment (the comment of its end-of-central-
 * directory record), or returns null when the file cannot be read or has no comment.
 */
package apk.channel;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public final class ChannelReader {

    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;

    private ChannelReader() {
    }

    public static ChannelInfo read(File apk) {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            // The record ends the file, followed only by its comment of at most 0xFFFF bytes.
            for (long pos = length - EOCD_SIZE; pos >= Math.max(0, length - EOCD_SIZE - 0xFFFF); pos--) {
                file.seek(pos);
                if (Integer.reverseBytes(file.readInt()) != EOCD_SIGNATURE) {
                    continue;
                }
                file.seek(pos + EOCD_SIZE - 2);
                int commentLength = Short.reverseBytes(file.readShort()) & 0xFFFF;
                if (pos + EOCD_SIZE + commentLength != length) {
                    continue;
                }
                if (commentLength == 0) {
                    return null;
                }
                byte[] comment = new byte[commentLength];
                file.readFully(comment);
                return new ChannelInfo(new String(comment, StandardCharsets.UTF_8).trim());
            }
        } catch (IOException ignored) {
        }
        return null;
    }
}
