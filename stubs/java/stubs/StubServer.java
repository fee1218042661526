package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's PHP back end, which can't be had here. It answers every endpoint the app
 * calls from an H2 database built at start from stub-data.sql, on the address that the string
 * resource api_link names (http://127.0.0.1:8089/android/). Start it alone with
 * {@code mvn -q test-compile exec:java}.
 */
public final class StubServer {
    public static final int PORT = 8089;
    private static final String DB = "jdbc:h2:mem:stub;DB_CLOSE_DELAY=-1";
    private static HttpServer server;

    /** Office level of a report's "type" parameter: the column that holds an office's code at that level. */
    private static final Map<String, String> LEVEL = Map.of(
            "DIV_CODE", "DIV_CODE", "ZONE_ID", "ZONE_CODE", "BRANCH_ID", "CODE",
            "4", "DIV_CODE", "2", "ZONE_CODE", "1", "CODE");
    /** What a business report is summed by under an office of each level: zones, branches, agents. */
    private static final Map<String, String> BUSINESS_GROUP = Map.of(
            "DIV_CODE", "z.NAME", "ZONE_ID", "b.NAME", "BRANCH_ID", "a.NAME");

    private StubServer() {
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server on http://127.0.0.1:" + PORT + "/android/");
    }

    /** Starts the server once; a server already listening on the port is taken as this one. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        try (Connection c = DriverManager.getConnection(DB)) {
            ResultSet tables = c.getMetaData().getTables(null, "PUBLIC", "USERS", null);
            if (!tables.next()) {
                c.createStatement().execute("RUNSCRIPT FROM 'classpath:/stub-data.sql'");
            }
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = URI.create(exchange.getRequestURI().getRawPath()).normalize().getPath();
        Map<String, String> p = params(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            p.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/android/IMG_APPS/")) {
                body = picture(path.substring("/android/IMG_APPS/".length()));
                type = "image/png";
            } else {
                String answer = answer(path, p);
                body = answer == null ? null : answer.getBytes(StandardCharsets.UTF_8);
            }
            if (body == null) {
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            }
        } catch (SQLException e) {
            status = 500;
            body = e.getMessage().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query strings join their pairs with "&&": empty pairs are skipped. */
    static Map<String, String> params(String raw) {
        Map<String, String> p = new HashMap<>();
        if (raw == null) {
            return p;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return p;
    }

    /** A period bound as YYYYMM, from YYYYMM or dd-MM-yyyy. */
    static String month(String value) {
        if (value != null && value.matches("\\d{2}-\\d{2}-\\d{4}")) {
            return value.substring(6) + value.substring(3, 5);
        }
        return value;
    }

    private static String answer(String path, Map<String, String> p) throws SQLException {
        String from = month(p.getOrDefault("from", p.get("from_date")));
        String to = month(p.getOrDefault("to", p.get("to_date")));
        switch (path) {
            case "/android/new_app_login.php": {
                List<Map<String, String>> user = rows("SELECT STATUS, USERNAME, PASSWORD, IN_NAME, OFF_NAME, OFF_CODE, OFF_TYPE, PICT"
                        + " FROM USERS WHERE USERNAME = ? AND PASSWORD = ?", p.get("USERNAME"), p.get("PASSWORD"));
                if (user.isEmpty()) {
                    Map<String, String> none = new LinkedHashMap<>();
                    for (String key : new String[]{"STATUS", "USERNAME", "PASSWORD", "IN_NAME", "OFF_NAME", "OFF_CODE", "OFF_TYPE", "PICT"}) {
                        none.put(key, "");
                    }
                    user.add(none);
                }
                return json("user_info", user);
            }
            case "/android/emp_reg_newapp.php":
                return register(p);
            case "/android/emp_office_all_ekok_sb_read.php":
                return officeInCharge("EKOK", p);
            case "/android/emp_office_all_ekok_sb_read_sb.php":
                return officeInCharge("SB", p);
            case "/android/emp_reg_info_read.php":
                return json("emp_info", rows("SELECT CODE, MOB_NO, NAME FROM AGENT WHERE CODE = ?", p.get("CODE")));
            case "/android/commission.php":
                return json("Commission", rows("SELECT EMP_CODE, BILL_MONTH, FY_COMM, REN_COMM, TYPE FROM COMMISSION"
                        + " WHERE EMP_CODE = ? AND BILL_MONTH BETWEEN ? AND ? ORDER BY BILL_MONTH", p.get("code"), from, to));
            case "/android/beftn_app.php":
                return json("beftn", rows("SELECT '1' AS \"success\", FUND_NO, PAYMENT_INFO, POLICY_NO, PROPOSER, AMOUNT, BANK_NAME,"
                        + " BRANCH_NAME, ROUT_NO, ACC_NO, PAYTO, LOTNO, LOT_DATE, BATCHNO, BATCH_DATE, RETURN_BATCH_DATE, INSTALNO, BEFTN,"
                        + " REFNO, FUND_CREATE_DATE, PAY_STATUS, BANK_POSTING_DATE FROM BEFTN WHERE POLICY_NO = ? AND INSTALNO = ?"
                        + " ORDER BY FUND_NO", p.get("POLICY_NO"), p.get("INSTALNO")));
            case "/android/beftn_payment.php":
                return json("beftn", rows("SELECT '1' AS \"success\", PAYTO, SUM(AMOUNT) AS SUM FROM BEFTN"
                        + " WHERE POLICY_NO = ? AND INSTALNO = ? GROUP BY PAYTO ORDER BY PAYTO", p.get("POLICY_NO"), p.get("INSTALNO")));
            case "/android/beftns_new.php":
                return json("beftn", rows("SELECT SL FROM (SELECT POLICY_NO, ROW_NUMBER() OVER (ORDER BY MIN(FUND_NO)) AS SL"
                        + " FROM BEFTN GROUP BY POLICY_NO) WHERE POLICY_NO = ?", p.get("POLICY_NO")));
            case "/android/agent_data_read.php":
            case "/android/agent_data_read_branch.php":
                return business("EKOK", p, from, to);
            case "/android/sb_agent_data_read.php":
            case "/android/sb_agent_data_read_branch.php":
                return business("SB", p, from, to);
            case "/android/ekok_sb_business.php":
                return json("business_info", rows("SELECT d.NAME AS OFF_NAME,"
                        + " SUM(CASE WHEN d.PROJECT = 'EKOK' THEN bu.FIRST_YEAR ELSE 0 END) AS EKOK_FYEAR,"
                        + " SUM(CASE WHEN d.PROJECT = 'EKOK' THEN bu.RENEWAL ELSE 0 END) AS EKOK_RENEWAL,"
                        + " SUM(CASE WHEN d.PROJECT = 'EKOK' THEN bu.FIRST_YEAR + bu.RENEWAL ELSE 0 END) AS EKOK_TOTAL,"
                        + " SUM(CASE WHEN d.PROJECT = 'SB' THEN bu.FIRST_YEAR ELSE 0 END) AS SB_FYEAR,"
                        + " SUM(CASE WHEN d.PROJECT = 'SB' THEN bu.RENEWAL ELSE 0 END) AS SB_RENEWAL,"
                        + " SUM(CASE WHEN d.PROJECT = 'SB' THEN bu.FIRST_YEAR + bu.RENEWAL ELSE 0 END) AS SB_TOTAL"
                        + " FROM BUSINESS bu JOIN AGENT a ON a.CODE = bu.AGENT_CODE JOIN OFFICE b ON b.CODE = a.BRANCH_CODE"
                        + " JOIN OFFICE d ON d.CODE = b.DIV_CODE WHERE bu.PERIOD BETWEEN ? AND ? GROUP BY d.NAME ORDER BY d.NAME", from, to));
            case "/android/policy_lapse_information.php":
                return policies("policy_lapse_information", "L", "%", p, from, to);
            case "/android/policy_due_information.php":
                return policies("policy_due_information", "A", "%", p, from, to);
            case "/android/sb_policy_due_information.php":
                return policies("policy_due_information", "A", "SB", p, from, to);
            case "/android/dcs_first_read.php":
            case "/android/dcs_first_read_all.php":
                return dcs("dcs_first", "z.NAME AS ZONE_NAME, z.CODE AS ZONE_CODE", "z.NAME, z.CODE", LEVEL.get(p.get("type")), path, p, from, to);
            case "/android/dcs_second_read.php":
            case "/android/dcs_second_read_all.php":
                return dcs("dcs_second", "b.NAME AS OFF_NAME, b.CODE AS ORG_CODE", "b.NAME, b.CODE", "ZONE_CODE", path, p, from, to);
            case "/android/dcs_number_read.php":
            case "/android/dcs_number_read_all.php":
                return dcs("dcs_details", "b.NAME AS OFF_NAME, d.DCS_NO", "b.NAME, d.DCS_NO", "CODE", path, p, from, to);
            case "/android/office_list_read.php": {
                String under = LEVEL.get(p.get("TYPE"));
                String sql = "SELECT CODE AS OFFICE_CODE, NAME AS OFFICE_NAME, OFF_TYPE, PROJECT FROM OFFICE WHERE PROJECT = ? AND OFF_TYPE = ?";
                if (under == null) {
                    return json("office_info", rows(sql + " ORDER BY CODE", p.get("PRJ"), p.get("OFF_TYPE")));
                }
                return json("office_info", rows(sql + " AND " + under + " = ? ORDER BY CODE", p.get("PRJ"), p.get("OFF_TYPE"), p.get("CODE")));
            }
            case "/android/emp_info_read.php":
                return json("emp_info", rows("SELECT EMP_CODE, NAME, DESIGNATION, DEPT, OFFICE, JOIN_DATE FROM EMPLOYEE WHERE EMP_CODE = ?",
                        p.get("EMP_CODE")), "result", rows("SELECT EXAM, BOARD, GPA FROM EXAM_RESULT WHERE EMP_CODE = ? ORDER BY EXAM DESC",
                        p.get("EMP_CODE")));
            case "/shefa_card/cardd_info.php": {
                List<Map<String, String>> card = rows("SELECT EMP_NAME, CARD_NO, EMP_DOB, STATUS FROM HEALTH_CARD"
                        + " WHERE CARD_NO = ? AND STATUS = 'ACTIVE'", p.get("CARD_ID"));
                return card.isEmpty() ? "" : json("card_info", card);
            }
            default:
                return null;
        }
    }

    private static String register(Map<String, String> p) throws SQLException {
        if (!rows("SELECT USERNAME FROM USERS WHERE USERNAME = ?", p.get("USERNAME")).isEmpty()) {
            return "0";
        }
        try (Connection c = DriverManager.getConnection(DB);
             PreparedStatement s = c.prepareStatement("INSERT INTO USERS (PRJ, OFF_TYPE, IN_DES, OFF_CODE, OFF_NAME, IN_NAME, MOB_NO,"
                     + " PICT, USERNAME, PASSWORD, STATUS) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
            String[] keys = {"PRJ", "OFF_TYPE", "IN_DES", "OFF_CODE", "OFF_NAME", "IN_NAME", "MOB_NO", "PICT", "USERNAME", "PASSWORD", "STATUS"};
            for (int i = 0; i < keys.length; i++) {
                s.setString(i + 1, p.get(keys[i]));
            }
            s.executeUpdate();
        }
        return "1";
    }

    private static String officeInCharge(String project, Map<String, String> p) throws SQLException {
        return json("emp_info", rows("SELECT CODE, NAME, MOB_NO, IN_NAME FROM OFFICE WHERE PROJECT = ? AND CODE = ? AND OFF_TYPE = ?",
                project, p.get("CODE"), p.get("DESIG")));
    }

    private static String business(String project, Map<String, String> p, String from, String to) throws SQLException {
        String under = LEVEL.get(p.get("type"));
        String group = BUSINESS_GROUP.get(p.get("type"));
        if (under == null || group == null) {
            return json("business_info", new ArrayList<>());
        }
        return json("business_info", rows("SELECT " + group + " AS ZONE, SUM(bu.FIRST_YEAR) AS TOTAL_1ST_YR, SUM(bu.RENEWAL) AS TOTAL_RENEWAL,"
                + " SUM(bu.FIRST_YEAR + bu.RENEWAL) AS FIRST_YEAR_RENEWAL FROM BUSINESS bu JOIN AGENT a ON a.CODE = bu.AGENT_CODE"
                + " JOIN OFFICE b ON b.CODE = a.BRANCH_CODE JOIN OFFICE z ON z.CODE = b.ZONE_CODE"
                + " WHERE b.PROJECT = ? AND b." + under + " = ? AND bu.PERIOD BETWEEN ? AND ? GROUP BY " + group + " ORDER BY " + group,
                project, p.get("code"), from, to));
    }

    private static String policies(String key, String status, String project, Map<String, String> p, String from, String to) throws SQLException {
        String under = LEVEL.get(p.get("type"));
        if (under == null) {
            return json(key, new ArrayList<>());
        }
        return json(key, rows("SELECT pol.POLICY_NO, pol.PROPOSER, pol.INSTPREM, pol.NEXTPREM, pol.MOBILE FROM POLICY pol"
                + " JOIN AGENT a ON a.CODE = pol.AGENT_CODE JOIN OFFICE b ON b.CODE = a.BRANCH_CODE"
                + " WHERE pol.STATUS = ? AND b.PROJECT LIKE ? AND b." + under + " = ?"
                + " AND REPLACE(LEFT(pol.NEXTPREM, 7), '-', '') BETWEEN ? AND ? ORDER BY pol.POLICY_NO",
                status, project, p.get("code"), from, to));
    }

    /** DCS slips of a project in a period under an office, summed by the given columns; the "_all" endpoints take every slip, the others the pending ones. */
    private static String dcs(String key, String columns, String group, String under, String path,
                              Map<String, String> p, String from, String to) throws SQLException {
        boolean pending = !path.endsWith("_all.php");
        if (under == null) {
            return json(key, new ArrayList<>());
        }
        return json(key, rows("SELECT " + columns + ", SUM(d.DCS_AMT) AS DCS_AMT, SUM(d.PAY_SLIP_AMT) AS PAY_SLIP_AMT,"
                + " SUM(d.DCS_AMT - d.PAY_SLIP_AMT) AS DIFFERNCE FROM DCS d JOIN OFFICE b ON b.CODE = d.BRANCH_CODE"
                + " JOIN OFFICE z ON z.CODE = b.ZONE_CODE WHERE b.PROJECT = ? AND b." + under + " = ? AND d.PERIOD BETWEEN ? AND ?"
                + (pending ? " AND d.DCS_AMT <> d.PAY_SLIP_AMT" : "") + " GROUP BY " + group + " ORDER BY " + group,
                p.get("office_type"), p.get("code"), from, to));
    }

    /** The placeholder picture, for a file name that a user's PICT names. */
    private static byte[] picture(String name) throws SQLException, IOException {
        if (rows("SELECT PICT FROM USERS WHERE PICT = ?", name).isEmpty()) {
            return null;
        }
        try (InputStream in = StubServer.class.getResourceAsStream("/IMG_APPS/placeholder.png")) {
            return in.readAllBytes();
        }
    }

    private static List<Map<String, String>> rows(String sql, Object... values) throws SQLException {
        try (Connection c = DriverManager.getConnection(DB); PreparedStatement s = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                s.setObject(i + 1, values[i]);
            }
            List<Map<String, String>> rows = new ArrayList<>();
            try (ResultSet r = s.executeQuery()) {
                ResultSetMetaData m = r.getMetaData();
                while (r.next()) {
                    Map<String, String> row = new LinkedHashMap<>();
                    for (int i = 1; i <= m.getColumnCount(); i++) {
                        String value = r.getString(i);
                        row.put(m.getColumnLabel(i), value == null ? "" : value);
                    }
                    rows.add(row);
                }
            }
            return rows;
        }
    }

    /** {"key":[{"COLUMN":"value",...},...],...} with every value a string; the arguments alternate key and rows. */
    @SuppressWarnings("unchecked")
    static String json(Object... keysAndRows) {
        StringBuilder out = new StringBuilder("{");
        for (int k = 0; k < keysAndRows.length; k += 2) {
            out.append(k == 0 ? "" : ",").append(quote((String) keysAndRows[k])).append(":[");
            List<Map<String, String>> rows = (List<Map<String, String>>) keysAndRows[k + 1];
            for (int i = 0; i < rows.size(); i++) {
                out.append(i == 0 ? "{" : ",{");
                int n = 0;
                for (Map.Entry<String, String> e : rows.get(i).entrySet()) {
                    out.append(n++ == 0 ? "" : ",").append(quote(e.getKey())).append(':').append(quote(e.getValue()));
                }
                out.append('}');
            }
            out.append(']');
        }
        return out.append('}').toString();
    }

    private static String quote(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') {
                out.append('\\').append(ch);
            } else if (ch < 0x20) {
                out.append(String.format("\\u%04x", (int) ch));
            } else {
                out.append(ch);
            }
        }
        return out.append('"').toString();
    }
}
