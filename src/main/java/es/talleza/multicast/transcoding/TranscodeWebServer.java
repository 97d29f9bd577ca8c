/*
 * Serves one cast source over an embedded HTTP server and picks, per request, between a redirect,
 * a direct byte passthrough, an HLS proxy, or live transcoding through IjkTranscoder.
 * createResponse reads the stored "cast_url" and checks tags in it (such as "#redirect", "#mp4",
 * "#hls") together with the strategy given at construction to choose a branch. Every branch that
 * does not return early ends in a TranscodeResponse, which sets up the transcoder for the device
 * type and writes its output straight to the socket. stop() interrupts the file thread, destroys
 * the shared HLS proxy and closes the passthrough stream before stopping the base server. The
 * fields is, deviceType and headers are shared by the outer server and its inner response and
 * thread classes.
 */
package es.talleza.multicast.transcoding;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.talleza.utilities.Logs;
import com.talleza.utilities.TallezaUtilities;
import com.talleza.utilities.Net;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.Strings;

import es.talleza.multicast.transcoding.enumerables.DeviceType;
import es.talleza.multicast.transcoding.service.CastTranscodeService;
import es.talleza.multicast.transcoding.util.CastUtils;
import es.talleza.multicast.transcoding.util.TranscodeNanoHTTPD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTranscoder;

import unnamed.RtmpResolver;
import unnamed.HttpServer;

/**
 * Each incoming request is answered by createResponse. One instance holds the headers, strategy
 * and device type for every request it serves.
 */
public class TranscodeWebServer extends HttpServer {

    /**
     * Set by TranscodeToFileThread.run, which points file at a fixed path and appends transcoder
     * output to it through fos.
     */
    public FileOutputStream fos;
    public File file;
    /**
     * When set, stop() interrupts it, which ends the thread's copy loop at its next check.
     */
    public TranscodeToFileThread transcodeToFileThread;
    /**
     * Picks both the transcoder options and the Content-Type. TranscodeResponse.send may overwrite
     * it from a tag in the path, and because it is a field of the server, that change carries over
     * to later requests.
     */
    public DeviceType deviceType;
    public boolean keepAliveAlreadySended = false;

    /**
     * The passthrough branch opens this stream and hands it to the response. It is kept here so
     * stop() can close it, and each passthrough request replaces it, so stop() closes the latest
     * one.
     */
    public InputStream is;
    /**
     * Sent as Content-Length by sendAsFile and sendAsFixedLength, and as the total in
     * Content-Range.
     */
    public int totalLen = 646570270;
    /**
     * Starts equal to totalLen; sendAsFile subtracts each chunk it writes.
     */
    public int pending = totalLen;
    public int lastRead = 0;
    /**
     * Headers forwarded to the source. They go to the Net calls and the HLS proxy endpoint, and
     * they are set on every transcoder.
     */
    public HashMap<String, String> headers;
    /**
     * Compared with "redirect", "mp4", "mp4ok", "mpg" and "hls". Each test also accepts the
     * matching URL tag, so either one can select a branch.
     */
    public String castTranscodeStrategy;

    /**
     * super binds ip and port; nothing here starts the server.
     */
    public TranscodeWebServer(String ip, int port, HashMap<String, String> headers, String transcodeStrategy, DeviceType transcodeDeviceType) {
        super(ip, port);

        this.headers = headers;
        this.castTranscodeStrategy = transcodeStrategy;
        this.deviceType = transcodeDeviceType;
    }

    /**
     * Stops CastTranscodeService first, then runs stop() for the full teardown.
     */
    private void destroy() {
        CastTranscodeService.stopService(TallezaUtilities.context, "TranscodeWebServer");
        stop();
    }

    /**
     * The first matching test wins. For example, a URL tagged both "#redirect" and "#mp4" is
     * redirected, and "#outstream" skips the passthrough and HLS tests even when the strategy is
     * "mp4".
     */
    @Override
    public TranscodeNanoHTTPD.Response createResponse(TranscodeNanoHTTPD.IHTTPSession request) {

        // The source comes from preferences on each call, not from the request URI, so every
        // client of this server gets the same source.
        String originalUrl = Preferences.read("cast_url", "");
        String finalUrl = originalUrl;

        Logs.error("Transcoding", "finalUrl originalUrl: " + originalUrl);

        try {
            // Answered with a redirect to the URL with its tags removed by cleanFinalUrl, carrying
            // the forwarded headers.
            if (finalUrl.contains("#redirect") || "redirect".equals(castTranscodeStrategy)) {
                Logs.error("Transcoding_CASO", "finalUrl Caso 1 " + CastUtils.cleanFinalUrl(finalUrl));

                return getRedirectResponse(CastUtils.cleanFinalUrl(finalUrl),headers);
            }else if (finalUrl.contains("#outstream")) {
                // Outstream goes straight to the transcoder, skipping bypass and HLS proxy
            }else if (finalUrl.contains("#mp4") || finalUrl.contains("#mpg") || "mp4".equals(castTranscodeStrategy) || "mp4ok".equals(castTranscodeStrategy) || "mpg".equals(castTranscodeStrategy)) {
                // Covers "#mp4", "#mpg" and "#mp4ok" (which also contains "#mp4"), plus the "mp4",
                // "mp4ok" and "mpg" strategies. The remote bytes are passed through without
                // transcoding.
                Logs.error("Transcoding_CASO", "finalUrl Caso 2 " + CastUtils.cleanFinalUrl(finalUrl));

                Logs.ERROR("Transcoding", "****************************************");
                // "#mp4ok" or the "mp4ok" strategy opens the source through the OkHttp-based
                // helper; every other case here uses Net.GetAsInputStream.
                if (finalUrl.contains("#mp4ok") || "mp4ok".equals(castTranscodeStrategy)) {
                    Logs.ERROR("Transcoding", "Vamos a usar el bypass mp4 de OkHTTP");

                    is = Net.GetAsInputStreamOkHttp(CastUtils.cleanFinalUrl(finalUrl), headers);
                }else {
                    is = Net.GetAsInputStream(CastUtils.cleanFinalUrl(finalUrl), headers);
                    Logs.ERROR("Transcoding", "Vamos a usar el bypass mp4 normal");
                }

                Logs.ERROR("Transcoding", "****************************************");

                // The MIME type comes from the URL tag or the strategy. "#mp4", "#mp4ok", or the
                // "mp4" or "mp4ok" strategy gives video/mp4. Any other URL here gets video/mpeg.
                TranscodeNanoHTTPD.Response r = new TranscodeNanoHTTPD.Response(TranscodeNanoHTTPD.Response.Status.OK, (finalUrl.contains("#mp4") || "mp4".equals(castTranscodeStrategy) || "mp4ok".equals(castTranscodeStrategy)) ? "video/mp4" : "video/mpeg", is);
                // No Content-Length is given for the remote stream, so the body is sent with
                // chunked encoding.
                r.setChunkedTransfer(true);
                return r;
            }else if (finalUrl.contains("#hls") || "hls".equals(castTranscodeStrategy)) {
                Logs.error("Transcoding_CASO", "finalUrl Caso 3 " + CastUtils.cleanFinalUrl(finalUrl));

                // stop() later reaches this new instance through CastProxyHlsServer.getInstance()
                // to destroy it.
                CastProxyHlsServer castProxyHlsServer = CastProxyHlsServer.getNewInstance();

                castProxyHlsServer.start();

                // Polls every 100 ms until the proxy reports started. After about 2000 ms of
                // elapsed time (roughly twenty polls) it gives up and flags an error.
                boolean serverError = false;
                long start = System.currentTimeMillis();
                try {
                    Thread.sleep(100);
                    while (!castProxyHlsServer.wasStarted()) {
                        Thread.sleep(100);
                        if (System.currentTimeMillis() - start > 2000) {
                            Logs.error("castWebServer", "could not start server");
                            serverError = true;
                            break;
                        }
                    }
                } catch (InterruptedException e) {
                    // An interrupt during the wait also counts as a failure, so the tagged source
                    // URL is kept.
                    serverError = true;
                }
                // On success, the proxy endpoint replaces the URL, so the transcoder reads through
                // the proxy. This branch does not return and falls through to the
                // TranscodeResponse below.
                finalUrl = serverError ? finalUrl : castProxyHlsServer.getProxyEndpoint(CastUtils.cleanFinalUrl(finalUrl),headers);
            }else{
                // No tag or strategy matched, so the URL goes to the transcoder as it is.
                Logs.error("Transcoding_CASO", "finalUrl Caso 4 " + CastUtils.cleanFinalUrl(finalUrl));
            }

            // Only the response object is built here; transcoding starts when the server calls
            // send on it.
            return new TranscodeResponse(request,finalUrl);
        } catch (Exception e) {
            // Any exception, such as a failed Net call, falls back to getOriginalUrlResponse with
            // finalUrl as it stood when the failure happened.
            return getOriginalUrlResponse(finalUrl);
        }

    }

    /**
     * Teardown runs in this order: thread interrupt, HLS proxy destroy, passthrough stream close,
     * then the base server. The thread and stream steps catch their own exceptions so the later
     * steps still run.
     */
    @Override
    public void stop() {
        try {
            if (transcodeToFileThread != null){
                transcodeToFileThread.interrupt();
                Logs.ERROR("WebSever","transcodeToFileThread INTERRUPTED!!!!!!!!!!!!!!!!!!!!!!!!!");
            }
        }catch (Exception e){
            e.printStackTrace();
            Logs.ERROR("WebSever","transcodeToFileThread ERROR!!!!!!!!!!!!!!!!!!!!!!!!!");
        }

        if (CastProxyHlsServer.getInstance() != null){
            CastProxyHlsServer.getInstance().destroy();
            Logs.ERROR("WebSever","STOP castProxyHlsServer!");
        }

        try {
            if (is != null) {
                is.close();
            }
        }catch (Exception e){e.printStackTrace();}
        Logs.ERROR("WebSever","STOP!!!!!!!!!!!!! HOLA !!!!!!!!!!!!");

        // The base server is stopped last, after the resources it served.
        super.stop();
    }

    /**
     * Carries a path next to a base Response built from an empty string, and overrides nothing.
     */
    class OutputStreamResponse extends TranscodeNanoHTTPD.Response {

        public String mPath;

        public OutputStreamResponse(String path) {
            super("");
            mPath = path;
        }
    }

    /**
     * Bypasses the base body handling. send writes a header block and the transcoder's output
     * directly to the socket. The transcoder is created here but configured only in send, so every
     * option is set before setDataSource.
     */
    class TranscodeResponse extends TranscodeNanoHTTPD.Response {

        public String mPath;
        public IjkTranscoder mTranscoder;
        public TranscodeNanoHTTPD.IHTTPSession request;

        public TranscodeResponse(TranscodeNanoHTTPD.IHTTPSession request,String path) {
            super("");

            Logs.verbose("Transcoding IJK","mPath: " + path);
            this.mTranscoder = new IjkTranscoder();
            this.mPath = path;
            this.request = request;
        }

        /**
         * Streams, then closes the socket stream, then releases the transcoder. The release always
         * runs because send(OutputStream, String) catches its own exceptions.
         */
        @Override
        public void send(OutputStream outputStream) {
            send(outputStream, mPath);
            close(outputStream);
            mTranscoder.release();
        }

        /**
         * Copies 16384-byte chunks until read returns zero or less. A write failure, such as the
         * client disconnecting, propagates to the inner catch in send.
         */
        private void sendLoop(OutputStream outputStream) throws Exception {
            int readed = 0;
            byte[] buffer = new byte[16384];
            while ((readed = mTranscoder.read(buffer, buffer.length)) > 0) {
                outputStream.write(buffer, 0, readed);
            }
        }

        /**
         * The status line is built from the given status's description, and the one call site
         * passes OK. No Content-Length is written, so the body ends when close() closes the
         * stream.
         */
        private void sendHeaders(OutputStream outputStream, TranscodeNanoHTTPD.Response.Status error) {

            PrintWriter pw = new PrintWriter(outputStream);
            pw.print("HTTP/1.1 " + error.getDescription() + " \n");
            pw.print("Access-Control-Allow-Origin: *\n");
            pw.print("Server: YouTvServer\n");
            pw.print("Content-Type: " + deviceType.getMimeType() + "\n");
            pw.print("Access-Control-Allow-Headers: *\n");

            if (deviceType == DeviceType.WebOS) {

            }

            // A blank line ends the header block. The flush is needed because PrintWriter buffers,
            // and sendLoop then writes raw bytes to the same stream.
            pw.print("\n");
            pw.flush();

        }


        /**
         * Answers a Range request with a 206 header and one transcoder read. For example,
         * "bytes=1000-2000" gives start 1000 and the header "bytes 1000-17384/" followed by
         * totalLen.
         */
        @SuppressLint("DefaultLocale")
        private void sendAsFixedLength(OutputStream outputStream) throws IOException {

            Logs.verbose("Request-Webserver", "Uri: " + request.getUri());
            Logs.verbose("Request-Webserver", "getQueryParameterString: " + request.getQueryParameterString());
            Logs.chunkLog("Request-Webserver", "getHeaders:\n " + Strings.implode(request.getHeaders(),"\n"));
            Logs.verbose("Request-Webserver", "getMethod: " + request.getMethod());
            Logs.chunkLog("Request-Webserver", "getParms:\n " + Strings.implode(request.getParms(),"\n"));

            SimpleDateFormat gmtFrmt = new SimpleDateFormat("E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            gmtFrmt.setTimeZone(TimeZone.getTimeZone("GMT"));

            long start = 0;

            if (request.getHeaders().containsKey("range")) {
                String range = request.getHeaders().get("range");
                // Takes the text between '=' and '-' as the start. A suffix range such as
                // "bytes=-500" leaves an empty string, and parseInt then throws
                // NumberFormatException out of the method.
                start = Integer.parseInt(range.substring(range.indexOf("=") + 1, range.indexOf("-")));
            }

            PrintWriter pw = new PrintWriter(outputStream);

            pw.print("HTTP/1.1 206 Partial Content \r\n");
            pw.print("Server: YouTvServer\r\n");
            pw.print("Date: " + gmtFrmt.format(new Date()) + "\r\n");
            pw.print("Content-Type: " + deviceType.getMimeType() + "\r\n");
            pw.print("Access-Control-Allow-Origin: *\r\n");
            pw.print("Accept-Ranges: bytes\r\n");
            pw.print("Connection: keep-alive\r\n");
            pw.print("Content-Length: " + totalLen + "\r\n");
            // The end of the range is always start + 16384, whatever the read below returns.
            Logs.info("Request-Webserver", "Content-Range: " + String.format("bytes %d-%d/%d", start, start + 16384, totalLen));
            pw.print("Content-Range: " + String.format("bytes %d-%d/%d", start, start + 16384, totalLen) + "\r\n");
            pw.print("\r\n");
            pw.flush();

            try {

                byte[] buffer = new byte[16384];
                int readed = 0;
                // Only one chunk is read. If read returns a negative count, write throws and the
                // catch logs it.
                readed = mTranscoder.read(buffer, buffer.length);

                outputStream.write(buffer, 0, readed);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Sends a 200 header with Content-Length totalLen before any data. In the loop, the
         * condition and the body each read, and only the body's chunk is written and counted into
         * pending and lastRead.
         */
        private void sendAsFile(OutputStream outputStream) throws IOException {
            Logs.verbose("sendAsChunks", "Request");

            SimpleDateFormat gmtFrmt = new SimpleDateFormat("E, d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            gmtFrmt.setTimeZone(TimeZone.getTimeZone("GMT"));

            PrintWriter pw = new PrintWriter(outputStream);

            pw.print("HTTP/1.1 200 OK \r\n");
            pw.print("Content-Type: " + deviceType.getMimeType() + "\r\n");
            pw.print("Date: " + gmtFrmt.format(new Date()) + "\r\n");
            pw.print("Access-Control-Allow-Origin: *\r\n");
            pw.print("Server: YouTvServer\r\n");
            pw.print("Content-Length: " + totalLen + "\r\n");
            pw.print("\r\n");
            pw.flush();

            byte[] buffer = new byte[16384];
            int readed = 0;
            while ((readed = mTranscoder.read(buffer)) > 0) {
                readed = mTranscoder.read(buffer, buffer.length);

                if (readed <= 0) break;

                outputStream.write(buffer, 0, readed);
                pending -= readed;
                lastRead = readed;

                close(outputStream);
                mTranscoder.release();
            }

        }

        /**
         * Errors from flush or close are ignored, so send still goes on to release the transcoder.
         */
        private void close(OutputStream outputStream) {
            try {
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
            }
        }

        /**
         * A tag in the path overrides deviceType, checked in the order roku, dlna, webos, apple,
         * other. A path with none of these tags keeps the constructor's type.
         */
        private void send(OutputStream outputStream, String path) {
            try {
                if (path.contains("#roku")) {
                    deviceType = DeviceType.Roku;
                } else if (path.contains("#dlna")) {
                    deviceType = DeviceType.DLNA;
                } else if (path.contains("#webos")) {
                    deviceType = DeviceType.WebOS;
                } else if (path.contains("#apple")) {
                    deviceType = DeviceType.Apple;
                } else if (path.contains("#other")) {
                    deviceType = DeviceType.Unknown;
                }

                // Roku copies both streams without re-encoding and muxes into "mov".
                if (deviceType == DeviceType.Roku) {
                    Logs.error("Transcoding_CASO", "finalUrl TR Caso Roku");

                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "c:v", "copy");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "c:a", "copy");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "strict", "-2");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "preset", "ultrafast");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "f", "mov");
                } else if (deviceType == DeviceType.DLNA) {
                    Logs.error("Transcoding_CASO", "finalUrl TR Caso DLNA");

                    // DLNA re-encodes video with libx264 (baseline profile, level 3, maxrate 600k)
                    // and audio at 64000 bps, 48000 Hz, two channels.
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "c:v", "libx264");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "preset", "ultrafast");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "bsf:v", "h264_mp4toannexb");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "c:a", "libfaac");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "bsf:a", "aac_adtstoasc");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "profile:v", "baseline");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "level", "3");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "maxrate", "600k");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "bufsize", "300K");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "ab", "64000");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "ar", "48000");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "ac", "2");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "strict", "-2");

                } else if (deviceType == DeviceType.WebOS) {
                    Logs.error("Transcoding_CASO", "finalUrl TR Caso WEBOS");

                    // WebOS copies both streams and sets no "f", so the output format is left to
                    // the transcoder.
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "c:v", "copy");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "c:a", "copy");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "strict", "-2");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "preset", "ultrafast");
                } else if (deviceType == DeviceType.Apple) {
                    Logs.error("Transcoding_CASO", "finalUrl TR Caso Apple");

                    // Apple re-encodes to libx264 and aac in an mp4 container, with the HLS
                    // segment options also set.
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "c:v", "libx264");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "c:a", "aac");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "bsf:a", "aac_adtstoasc");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "profile:v", "baseline");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "level", "3");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "strict", "-2");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "start_number", "0");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "hls_time", "10");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "hls_list_size", "0");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "f", "mp4");
                } else {
                    Logs.error("Transcoding_CASO", "finalUrl TR Caso OTHER");

                    // Every other type gets h264 and aac in mp4, with the Annex B bitstream filter
                    // on video.
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "c:v", "h264");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "preset", "ultrafast");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "bsf:v", "h264_mp4toannexb");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "c:a", "aac");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "bsf:a", "aac_adtstoasc");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "strict", "-2");
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "f", "mp4");
                }


                // This list is applied for every device type, so sources reached through http,
                // https, rtmp, tcp, udp and similar protocols can be opened, including the nested
                // ones an HLS playlist needs.
                mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "protocol_whitelist", "subfile,rtmp,concat,ffconcat,async,cache,crypto,file,http,https,ijkhttphook,ijkinject,ijklivehook,ijklongurl,ijksegment,ijktcphook,pipe,rtp,tcp,tls,udp,ijkurlhook,data");

                // Each header is set twice: once as its own option under its lowercased name, and
                // once within a joined "headers" option. For example, {"Referer":"x"} gives
                // "referer"="x" and headers="Referer:x"; with several headers, their order follows
                // HashMap iteration.
                if (headers != null && headers.size() > 0) {
                    ArrayList<String> headersList = new ArrayList<>();
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        Logs.verbose("CastHeader", entry.getKey().toLowerCase() + ": " + entry.getValue());

                        headersList.add(entry.getKey() + ":" + entry.getValue());
                        mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, entry.getKey().toLowerCase(),entry.getValue());
                    }

                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "headers",Strings.implode(headersList,"\n"));
                }

                // rtmp URLs are resolved through RtmpResolver with this transcoder. Every other
                // path has its tags removed by cleanFinalUrl first.
                mTranscoder.setDataSource(path.startsWith("rtmp") ? RtmpResolver.resolve(mTranscoder, Uri.parse(path)).toString() : CastUtils.cleanFinalUrl(path));


                // The inner try logs streaming failures. Configuration failures go to the outer
                // catch before any header is written, and send then closes the stream.
                try {
                    sendHeaders(outputStream,TranscodeNanoHTTPD.Response.Status.OK);
                    sendLoop(outputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception ex) {

                ex.printStackTrace();
            }
        }
    }

    /**
     * Copies the source into a file on external storage, without re-encoding, until the source
     * ends or the thread is interrupted.
     */
    class TranscodeToFileThread extends Thread {
        public IjkTranscoder mTranscoder = new IjkTranscoder();
        public String path;

        public TranscodeToFileThread(String path) {
            this.path = path;
        }

        @Override
        public void run() {


            // Uses the same copy options as the WebOS case, and the same protocol list and header
            // handling as TranscodeResponse.send.
            mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "c:v", "copy");
            mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "c:a", "copy");
            mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "strict", "-2");
            mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "preset", "ultrafast");
            mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "protocol_whitelist", "subfile,rtmp,concat,ffconcat,async,cache,crypto,file,http,https,ijkhttphook,ijkinject,ijklivehook,ijklongurl,ijksegment,ijktcphook,pipe,rtp,tcp,tls,udp,ijkurlhook,data");


            if (headers != null && headers.size() > 0) {
                ArrayList<String> headersList = new ArrayList<>();
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    Logs.verbose("CastHeader", entry.getKey().toLowerCase() + ": " + entry.getValue());

                    headersList.add(entry.getKey() + ":" + entry.getValue());
                    mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, entry.getKey().toLowerCase(),entry.getValue());
                }

                mTranscoder.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "headers",Strings.implode(headersList,"\n"));
            }

            // Unlike send, a non-rtmp path is used as given, without cleanFinalUrl.
            mTranscoder.setDataSource(path.startsWith("rtmp") ? RtmpResolver.resolve(mTranscoder, Uri.parse(path)).toString() : path);


            try {

                // Deleting and recreating the fixed file empties it, so the append-mode stream
                // below starts from an empty file.
                file = new File("/storage/emulated/0/out.mp4");

                file.delete();
                file.createNewFile();

                fos = new FileOutputStream(file, true);

                byte[] buffer = new byte[16384];
                int readed = 0;
                // The interrupt from stop() is seen before the next read, so at most the chunk
                // already read is still written.
                while (!isInterrupted()) {

                    readed = mTranscoder.read(buffer, buffer.length);

                    if (readed <= 0) break;

                    fos.write(buffer, 0, readed);
                }

                // Release, finalize and the file close run only when the loop exits without an
                // exception.
                mTranscoder.release();
                mTranscoder.finalize();

                fos.flush();
                fos.close();
                Logs.ERROR("WebSever","transcodeToFileThread INTERRUPTED CLOSE");
            } catch (Exception e) {
                e.printStackTrace();
            }

            Logs.ERROR("WebSever","transcodeToFileThread THREAD FINISH");
        }
    }
}
