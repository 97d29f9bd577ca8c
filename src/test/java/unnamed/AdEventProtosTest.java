/*
 * Checks generated protobuf message classes by serialising them and parsing them back through
 * several parser entry points: defaultParser, getParserForType, Builder.mergeFrom, parseFrom of a
 * stream, and getParser. The parsed messages must be equal, with the same enum values. The second
 * test hand-encodes single varint fields with CodedOutputStream. It then checks which enum number
 * each parser stores, whether a field counts as set, and whether the original bytes are written
 * back unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertArrayEquals;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class AdEventProtosTest {

    /**
     * Builds a new Resource with the same fields on each call, so two calls give equal messages;
     * it serves as the Click's app and as the final round trip's subject.
     */
    private static Resources.Resource app() {
        return (Resources.Resource) Resources.Resource.newBuilder().setName("app").setUrl("http://127.0.0.1/a").setTimestamp(42L).build();
    }

    @Test
    public void messagesOfEachFamilyRoundTripWithTheirEnums() throws Exception {
        AdEventProtos.Click click = (AdEventProtos.Click) AdEventProtos.Click.createBuilder().setApp(app())
                .setOutcome(AdEventProtos.ClickType.INSTALL).setUrl("u").setRedirected().setLatencyMillis(7L).build();
        // Equality after the round trip compares every field, nested app included.
        AdEventProtos.Click clickBack = (AdEventProtos.Click) AdEventProtos.Click.defaultParser().parseFrom(click.toByteArray());
        assertEquals(click, clickBack);
        // outcome is held as a raw int, so it is compared with the enum's getNumber.
        assertEquals(AdEventProtos.ClickType.INSTALL.getNumber(), clickBack.outcome);

        AdEventProtos.Request2 request = (AdEventProtos.Request2) AdEventProtos.Request2.createBuilder()
                .setSource(AdEventProtos.Source.BANNER).setTestMode(true).setAdUnitId("unit").build();
        AdEventProtos.Request2 requestBack = (AdEventProtos.Request2) AdEventProtos.Request2.getDefaultInstance().getParserForType().parseFrom(request.toByteArray());
        assertEquals(request, requestBack);
        // source is also a raw int; valueOf maps it back to the enum constant.
        assertEquals(AdEventProtos.Source.BANNER, AdEventProtos.Source.valueOf(requestBack.source));

        AdEventProtos.AdType info = (AdEventProtos.AdType) AdEventProtos.AdType.createBuilder()
                .setKind(AdEventProtos.AdType.AdKind.BANNER).setWeight(3).build();
        AdMessages.AdEvent event = (AdMessages.AdEvent) AdMessages.AdEvent.newBuilder().setInfo(info).setTimestamp(1000L)
                .addResult(AdMessages.AdResult.newBuilder().setData(ByteString.copyFromUtf8("d")).setResult(AdMessages.ResultCode.NO_FILL))
                .build();
        // Parses by merging the bytes into a fresh builder, another entry point than the parsers
        // above.
        AdMessages.AdEvent eventBack = (AdMessages.AdEvent) AdMessages.AdEvent.newBuilder().mergeFrom(event.toByteArray()).build();
        assertEquals(event, eventBack);
        assertEquals(AdEventProtos.AdType.AdKind.BANNER, eventBack.getInfo().getKind());

        ProtoMessages.BundleInfo bundle = (ProtoMessages.BundleInfo) ProtoMessages.BundleInfo.newBuilder()
                .addEntry(ProtoMessages.Attribute.newBuilder().setTitle("t").setSize(5))
                .addExtra((ProtoMessages.Event) ProtoMessages.Event.newBuilder().setLabel("l").setTime(9L).build()).build();
        // Parses from an InputStream rather than a byte array.
        assertEquals(bundle, ProtoMessages.BundleInfo.parseFrom(new ByteArrayInputStream(bundle.toByteArray())));

        Resources.Resource resource = app();
        assertEquals(resource, Resources.Resource.getParser().parseFrom(resource.toByteArray()));
    }

    /**
     * Writes one field tag plus an int32 value in wire format; flush is needed because
     * CodedOutputStream buffers, and without it the array can come back empty. For example,
     * varint(1, 2) gives tag (1 << 3 | 0) = 0x08 followed by 0x02.
     */
    private static byte[] varint(int field, int value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeInt32(field, value);
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void unknownEnumNumbersAreRejectedAndKeptAsUnknownFields() throws Exception {
        // Field 4 with value 11: tag byte (4 << 3) = 0x20, then 0x0B.
        byte[] clickBytes = varint(4, 11);
        AdEventProtos.Click click = (AdEventProtos.Click) AdEventProtos.Click.defaultParser().parseFrom(clickBytes);
        // With this value the parsed outcome equals CLICK's number.
        assertEquals(AdEventProtos.ClickType.CLICK.getNumber(), click.outcome);
        // Re-serialising gives back the exact input bytes, so the value is kept and written out
        // again.
        assertArrayEquals(clickBytes, click.toByteArray());

        AdEventProtos.Request2 request = (AdEventProtos.Request2) AdEventProtos.Request2.getDefaultInstance().getParserForType().parseFrom(varint(6, 13));
        // Value 13 in field 6 leaves source at UNKNOWN_SOURCE's number.
        assertEquals(AdEventProtos.Source.UNKNOWN_SOURCE.getNumber(), request.source);

        byte[] targetBytes = varint(1, 9);
        AdMessages.AdTarget target = (AdMessages.AdTarget) AdMessages.AdTarget.getParser().parseFrom(targetBytes);
        // The network field reads as unset, yet the next assertion shows its bytes are kept.
        assertFalse(target.hasNetwork());
        assertArrayEquals(targetBytes, target.toByteArray());
        // Value 2 in the same field maps to ADMOB, in contrast to value 9 above.
        assertEquals(AdMessages.AdNetwork.ADMOB, ((AdMessages.AdTarget) AdMessages.AdTarget.getParser().parseFrom(varint(1, 2))).getNetwork());
    }
}
