// Stand-in for the land-record portal's API and the village-map portal, which can't be had here:
// a small HTTP server on 127.0.0.1 that answers the app's requests from the made-up records in
// stubs/portal/records.tsv. Start it with: java -cp target/classes portal.PortalServer [port]
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class PortalServer {
    static final String NO_DATA = "No Data Found";
    static final String[] FIELDS = {"Survey_No", "Khata_No", "Total_Extent", "Uncultivated_Land", "Cultivatable_land",
            "land_nature", "Tax", "land_classification", "water_source", "ayakat_extent", "Pattadar_Name",
            "Pattadar_Father_Name", "Occupant_Name", "Occupant_Extent", "Enjoyment_Nature", "Remarks",
            "Land_Enjoyment", "date_of_proceeding"};

    private final HttpServer server;
    private final List<String[]> rows = new ArrayList<>();
    private final Set<String> sessions = new LinkedHashSet<>();

    public PortalServer(int port, Path records) throws IOException {
        for (String line : Files.readAllLines(records, StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\t", -1));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        PortalServer portal = new PortalServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get("stubs/portal/records.tsv")).start();
        System.out.println("Portal stand-in on http://127.0.0.1:" + portal.port() + "/");
    }

    public PortalServer start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String answer;
        if (path.startsWith("/api/")) {
            Map<String, String> body = fields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer = api(path.substring(5), body);
        } else if (path.endsWith("/ScalarDatahandler")) {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            if (cookie == null || !sessions.contains(cookie)) {
                status = 403;
                answer = "";
            } else {
                answer = "5".equals(query.get("type")) ? plotInfo(query) : level(query.get("level"), query.get("codes"));
            }
        } else {
            String session = "SESSION=" + UUID.randomUUID();
            sessions.add(session);
            exchange.getResponseHeaders().add("Set-Cookie", session + "; Path=/");
            answer = "<html><body>Village maps</body></html>";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String api(String endpoint, Map<String, String> f) throws IOException {
        String district = f.getOrDefault("Districtid", ""), village = f.getOrDefault("VillageCode", "");
        String survey = f.getOrDefault("Surveyno", "");
        switch (endpoint + ":" + f.getOrDefault("Ptype", "")) {
            case "data:District":
                return list(select("district"), new String[]{"DistrictCode", "DistrictName"}, 1);
            case "data:Mandal":
                return list(select("mandal", district), new String[]{"MandalCode", "MandalName"}, 2);
            case "data:Village":
                return list(select("village", district, f.get("Mandalid")), new String[]{"VillageCode", "VillageName"}, 3);
            case "data:CheckSurveyno":
                return suggestions(district, village, 4, survey);
            case "data:CheckKhata":
                return suggestions(district, village, 5, f.getOrDefault("LPM_Number", ""));
            case "data:CheckbaseSurveyno":
                return suggestions(district, village, 4, f.getOrDefault("LPM_Number", ""));
            case "report:GetSurveynoAdangal":
            case "report:GetSurveynoAdangalEntrirevillData":
                return land(district, village, 4, survey);
            case "report:GetROR1bSurveynoData":
            case "report:GetROR1bSuryEntirevillData":
                return land(district, village, 5, survey);
            case "mapimages:":
                List<String[]> villages = select("village", district, f.get("Mandalid"), village);
                if (villages.isEmpty()) {
                    return NO_DATA;
                }
                return "{\"Data\":[{\"FileName\":" + json(villages.get(0)[4]) + ",\"FilePath\":" + json(jpeg()) + "}]}";
            case "mappdf:":
                for (String[] row : select("land", district, f.get("Mandalid"), village)) {
                    if (row[4].equals(survey)) {
                        return Base64.getEncoder().encodeToString(pdf("Survey " + survey + " map"));
                    }
                }
                return "Record Not Found";
            default:
                return NO_DATA;
        }
    }

    /** Rows of a kind whose leading columns equal the given values. */
    private List<String[]> select(String kind, String... leading) {
        List<String[]> found = new ArrayList<>();
        for (String[] row : rows) {
            boolean match = row[0].equals(kind);
            for (int i = 0; match && i < leading.length; i++) {
                match = row[i + 1].equals(leading[i]);
            }
            if (match) {
                found.add(row);
            }
        }
        return found;
    }

    private String list(List<String[]> found, String[] names, int codeColumn) {
        List<String> items = new ArrayList<>();
        for (String[] row : found) {
            items.add("{\"" + names[0] + "\":" + json(row[codeColumn]) + ",\"" + names[1] + "\":" + json(row[codeColumn + 1]) + "}");
        }
        return data(items);
    }

    private static String data(Collection<String> items) {
        return "{\"Data\":[" + String.join(",", items) + "]}";
    }

    /** The survey (column 4) or khata (column 5) numbers of a village that start with the typed text. */
    private String suggestions(String district, String village, int column, String typed) {
        Set<String> items = new LinkedHashSet<>();
        for (String[] row : select("land", district)) {
            if (row[3].equals(village) && row[column].startsWith(typed)) {
                items.add("{\"survey_no\":" + json(row[column]) + "}");
            }
        }
        return data(items);
    }

    /** Land rows of a village; a non-empty number keeps those whose survey (4) or khata (5) equals it. */
    private String land(String district, String village, int column, String number) {
        List<String> items = new ArrayList<>();
        for (String[] row : select("land", district)) {
            if (row[3].equals(village) && (number.isEmpty() || row[column].equals(number))) {
                StringBuilder item = new StringBuilder("{");
                for (int i = 0; i < FIELDS.length; i++) {
                    String value = row[i + 4];
                    item.append(i == 0 ? "" : ",").append(json(FIELDS[i])).append(":")
                            .append(i >= 16 && value.equals("null") ? "null" : json(value));
                }
                items.add(item.append("}").toString());
            }
        }
        return items.isEmpty() ? NO_DATA : data(items);
    }

    /** A map portal list as HTML: a select of the level's entries under the given codes, placeholder first. */
    private String level(String level, String codes) {
        StringBuilder out = new StringBuilder("<html><body><select id=\"level_" + level + "\"><option value=\"\">--Select--</option>");
        for (String[] row : select("level", level, codes)) {
            out.append("<option value=\"").append(row[3]).append("\">").append(row[4]).append("</option>");
        }
        return out.append("</select></body></html>").toString();
    }

    private String plotInfo(Map<String, String> query) {
        String codes = query.getOrDefault("codes", "").replace(",_,", "");
        String plot = query.getOrDefault("plotno", "");
        for (String[] row : select("plot", codes)) {
            if (row[2].equals(plot)) {
                String link = "plot?codes=" + codes + "&amp;plotno=" + plot;
                return "{\"has_data\":\"Y\",\"plotInfoLinks\":" + json("<a href=\"" + link + "\">Plot " + plot + "</a>") + "}";
            }
        }
        return "{\"has_data\":\"N\",\"plotInfoLinks\":\"\"}";
    }

    private static String jpeg() throws IOException {
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xE8F5E9));
        g.fillRect(0, 0, 120, 80);
        g.setColor(new Color(0x127A3E));
        g.drawRect(20, 15, 80, 50);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** A one-page PDF that shows one line of text. */
    static byte[] pdf(String text) {
        String content = "BT /F1 18 Tf 72 720 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The name: 'value' pairs of the app's request bodies, which are not strict JSON. */
    static Map<String, String> fields(String body) {
        Map<String, String> fields = new HashMap<>();
        Matcher m = Pattern.compile("(\\w+)\\s*:\\s*'((?:\\\\.|[^'\\\\])*)'").matcher(body);
        while (m.find()) {
            fields.put(m.group(1), m.group(2).replaceAll("\\\\(.)", "$1"));
        }
        return fields;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static String json(String value) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }
}
