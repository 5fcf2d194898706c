// Stands in for the company's back end, which cannot be had: a small HTTP server on 127.0.0.1 (reached through the
// JVM's http.proxyHost/http.proxyPort) answering the endpoints the app calls, from its own data file and state.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Servidor {
    private final HttpServer http;
    private final JSONObject dados;
    private final Map<String, JSONObject> pedidos = new LinkedHashMap<>();
    private final List<JSONObject> visitas = new ArrayList<>(), aprovacoes = new ArrayList<>(), erros = new ArrayList<>();
    private final Map<String, String> coordenadas = new HashMap<>();

    public static Servidor start(String dataFile) throws IOException, JSONException {
        return new Servidor(new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)));
    }

    private Servidor(JSONObject dados) throws IOException {
        this.dados = dados;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::atende);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public synchronized List<JSONObject> pedidos() { return new ArrayList<>(pedidos.values()); }

    public synchronized List<JSONObject> visitas() { return new ArrayList<>(visitas); }

    public synchronized List<JSONObject> aprovacoes() { return new ArrayList<>(aprovacoes); }

    public synchronized List<JSONObject> erros() { return new ArrayList<>(erros); }

    public synchronized String coordenadas(String vendedor) { return coordenadas.get(vendedor); }

    /** A status change made on the server: the order's next BuscarHistoricoPedido answer carries it. */
    public synchronized void alteraStatus(String pedidoLocal, String status, String dtFaturamento, String dtEntrega)
            throws JSONException {
        historico(pedidoLocal).put("statusPedido", status).put("dtFaturamento", dtFaturamento).put("dtEntrega", dtEntrega);
    }

    /** "true" when the time is within the seller's hours (HH:mm, both ends included), else the message for the user. */
    public static String horario(String inicio, String fim, LocalTime agora) {
        LocalTime t = agora.truncatedTo(ChronoUnit.MINUTES);
        if (t.isBefore(LocalTime.parse(inicio)) || t.isAfter(LocalTime.parse(fim)))
            return "Fora do horário permitido para sincronizar (" + inicio + " às " + fim + ").";
        return "true";
    }

    private void atende(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String nome = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> f = campos(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        int status = 200;
        String resp;
        try {
            synchronized (this) {
                switch (nome) {
                    case "EXT.ValidarHorario": {
                        JSONObject v = vendedor(f, false);
                        resp = v == null ? "Vendedor " + f.get("vendedor") + " não cadastrado."
                                : horario(v.getString("horaInicio"), v.getString("horaFim"), LocalTime.now());
                        break;
                    }
                    case "Android.ExportarDados": resp = vendedor(f, true) == null ? null : exporta(f); break;
                    case "Android.RegistrarErro": erros.add(new JSONObject(f)); resp = "OK"; break;
                    case "Android.ImportarSaldoEstoque":
                        resp = vendedor(f, true) == null ? null : dados.getJSONArray("estoque").toString(); break;
                    case "Android.BuscarHistoricoPedido": resp = vendedor(f, false) == null ? null : sql(f.get("pedido")); break;
                    case "Android.BuscarNfErp": resp = nota(campos(ex.getRequestURI().getRawQuery()).get("nota")); break;
                    default: status = 404; resp = "";
                }
            }
            if (resp == null) { status = 403; resp = "Vendedor ou senha inválidos."; }
        } catch (Exception e) {
            status = 500;
            resp = e.toString();
        }
        byte[] b = resp.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    /** Form fields, url-decoded as a web server does; "<perc>" stands for "%". */
    private static Map<String, String> campos(String corpo) {
        Map<String, String> m = new HashMap<>();
        for (String par : corpo == null ? new String[0] : corpo.split("&")) {
            int eq = par.indexOf('=');
            if (eq > 0)
                m.put(par.substring(0, eq), URLDecoder.decode(par.substring(eq + 1), StandardCharsets.UTF_8).replace("<perc>", "%"));
        }
        return m;
    }

    private JSONObject vendedor(Map<String, String> f, boolean senha) throws JSONException {
        JSONArray vs = dados.getJSONArray("vendedores");
        for (int i = 0; i < vs.length(); i++) {
            JSONObject v = vs.getJSONObject(i);
            if (v.getString("codigo").equals(f.get("vendedor")) && (!senha || v.getString("senha").equals(f.get("senha"))))
                return v;
        }
        return null;
    }

    private String exporta(Map<String, String> f) throws JSONException {
        String vend = f.get("vendedor");
        if (f.containsKey("coordenadas")) coordenadas.put(vend, f.get("coordenadas"));
        if ("true".equals(f.get("aprovacao"))) {
            for (String r : f.get("dados").split(";")) {
                if (r.isEmpty()) continue;
                String[] c = r.split(",", 4);
                aprovacoes.add(new JSONObject().put("vendedor", vend).put("pedidoLocal", c[0]).put("status", c[1])
                        .put("pagador", c[2]).put("justificativa", c[3]));
            }
            return "OK";
        }
        if (f.containsKey("dados")) {
            JSONArray a = new JSONArray(f.get("dados"));
            for (int i = 0; i < a.length(); i++) recebe(a.getJSONObject(i));
        }
        if (f.containsKey("visitas")) {
            JSONArray a = new JSONArray(f.get("visitas"));
            for (int i = 0; i < a.length(); i++) visitas.add(a.getJSONObject(i));
        }
        return "OK";
    }

    /** A received order, stored by its id (a repeat replaces it), enters the order history under a new number. */
    private void recebe(JSONObject p) throws JSONException {
        String id = p.getString("id_pedido");
        pedidos.put(id, p);
        JSONObject h = historico(id);
        if (h == null) {
            JSONArray hist = dados.getJSONArray("pedidos");
            long n = 0;
            for (int i = 0; i < hist.length(); i++) n = Math.max(n, Long.parseLong(hist.getJSONObject(i).getString("pedido")));
            h = new JSONObject().put("pedido", String.valueOf(n + 1)).put("statusPedido", dados.getString("statusRecebido"))
                    .put("dtFaturamento", "").put("dtEntrega", "");
            hist.put(h);
        }
        String d = p.getString("dataPedidoLocal");
        h.put("pedidoLocal", id).put("cliente", p.getString("cliente")).put("operacaoVenda", p.getString("operacaoVenda"))
                .put("totalPedido", p.getString("totalPedido"))
                .put("dataPedido", d.substring(6, 10) + "-" + d.substring(3, 5) + "-" + d.substring(0, 2));
        JSONArray itens = new JSONArray(), recebidos = p.getJSONArray("itens");
        for (int i = 0; i < recebidos.length(); i++) {
            JSONObject it = recebidos.getJSONObject(i);
            itens.put(new JSONObject().put("produto", it.getString("produto")).put("quantidade", it.getString("quantidade"))
                    .put("preco", it.getString("preco")));
        }
        h.put("itens", itens);
    }

    private JSONObject historico(String pedidoLocal) throws JSONException {
        JSONArray hist = dados.getJSONArray("pedidos");
        for (int i = 0; i < hist.length(); i++)
            if (hist.getJSONObject(i).getString("pedidoLocal").equals(pedidoLocal)) return hist.getJSONObject(i);
        return null;
    }

    /** The order's rows as SQL, one statement a line: historicopedido, then its historicopedidoitem rows. */
    private String sql(String pedidoLocal) throws JSONException {
        JSONObject h = historico(pedidoLocal);
        if (h == null) return "";
        StringBuilder s = new StringBuilder(insert("historicopedido", h));
        JSONArray itens = h.getJSONArray("itens");
        for (int i = 0; i < itens.length(); i++) {
            JSONObject it = new JSONObject(itens.getJSONObject(i).toString()).put("pedido", h.getString("pedido"))
                    .put("dtFaturamento", h.getString("dtFaturamento")).put("dtEntrega", h.getString("dtEntrega"));
            s.append('\n').append(insert("historicopedidoitem", it));
        }
        return s.toString();
    }

    private static String insert(String tabela, JSONObject o) {
        StringBuilder c = new StringBuilder(), v = new StringBuilder();
        for (Iterator<String> k = o.keys(); k.hasNext(); ) {
            String n = k.next();
            if (n.equals("itens")) continue;
            c.append(c.length() > 0 ? ", " : "").append(n);
            v.append(v.length() > 0 ? ", '" : "'").append(o.optString(n).replace("'", "''")).append('\'');
        }
        return "INSERT INTO " + tabela + " (" + c + ") VALUES (" + v + ")";
    }

    /** The invoice's items as flat objects, each with the invoice's own fields. */
    private String nota(String numero) throws JSONException {
        JSONArray r = new JSONArray(), notas = dados.getJSONArray("notas");
        for (int i = 0; i < notas.length(); i++) {
            JSONObject n = notas.getJSONObject(i);
            if (!n.getString("NRODOCTO").equals(numero)) continue;
            JSONArray itens = n.getJSONArray("itens");
            for (int j = 0; j < itens.length(); j++) {
                JSONObject it = new JSONObject(itens.getJSONObject(j).toString());
                for (Iterator<String> k = n.keys(); k.hasNext(); ) {
                    String c = k.next();
                    if (!c.equals("itens")) it.put(c, n.get(c));
                }
                r.put(it);
            }
        }
        return r.toString();
    }
}
