import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.elasticsearch.common.logging.LogConfigurator;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.node.InternalSettingsPreparer;
import org.elasticsearch.node.Node;
import org.elasticsearch.reindex.ReindexPlugin;
import org.elasticsearch.transport.Netty4Plugin;

/**
 * One Elasticsearch node for the program's search host: HTTP on the port given as the first argument
 * (default 9200), single-node, its data under the home folder given as the second argument (default
 * target/home). Started by run.sh with the jars that pom.xml names; it runs until its JVM is stopped.
 * Once up it puts the index templates of the custom-form records (see {@link #CFS_TEMPLATES}).
 */
public class ElasticsearchNode {

    private static final String TEXT = "{\"type\":\"text\"}";
    private static final String INTEGER = "{\"type\":\"integer\"}";
    private static final String TIME = "{\"type\":\"date\",\"format\":\"yyyy-MM-dd HH:mm:ss\"}";

    /**
     * The custom-form service (ejc-cfs-web) keeps an app's records in index formwidget_<app> and its child
     * rows in edittablewidget_<app>_<table>, made by their first document. Their common fields take the
     * types that the service's own index creation (CustomTableApi) gives them, so that lists can sort on
     * createTime and rowIndex: name, index pattern, properties.
     */
    private static final String[][] CFS_TEMPLATES = {
        {"ejc-cfs-form", "formwidget_*", "\"id\":" + TEXT + ",\"orgId\":" + TEXT + ",\"orgName\":" + TEXT
                + ",\"billState\":" + INTEGER + ",\"createTime\":" + TIME + ",\"createUser\":" + TEXT
                + ",\"creatorName\":" + TEXT},
        {"ejc-cfs-form-child", "edittablewidget_*", "\"id\":" + TEXT + ",\"pid\":" + TEXT + ",\"rowIndex\":" + INTEGER
                + ",\"createTime\":" + TIME + ",\"createUser\":" + TEXT + ",\"creatorName\":" + TEXT},
    };

    public static void main(String[] args) throws Exception {
        String port = args.length > 0 ? args[0] : "9200";
        Path home = Paths.get(args.length > 1 ? args[1] : "target/home").toAbsolutePath();
        Files.createDirectories(home.resolve("config"));
        Files.createDirectories(home.resolve("modules"));
        Files.createDirectories(home.resolve("plugins"));
        Settings settings = Settings.builder()
                .put("path.home", home.toString())
                .put("path.data", home.resolve("data").toString())
                .put("cluster.name", "ejc-stubs")
                .put("node.name", "ejc-stubs-node")
                .put("discovery.type", "single-node")
                .put("network.host", "127.0.0.1")
                .put("http.port", port)
                .put("http.type", "netty4")
                .put("transport.type", "netty4")
                // a full disk of the machine must not turn the indices read-only
                .put("cluster.routing.allocation.disk.threshold_enabled", false)
                .put("action.auto_create_index", true)
                .build();
        LogConfigurator.configureWithoutConfig(settings);
        List<Class<? extends org.elasticsearch.plugins.Plugin>> plugins = Arrays.asList(Netty4Plugin.class, ReindexPlugin.class);
        Node node = new Node(InternalSettingsPreparer.prepareEnvironment(settings, Collections.emptyMap(), null,
                () -> "ejc-stubs-node"), plugins, true) {
        };
        node.start();
        putTemplates(port);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                node.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));
        System.out.println("elasticsearch node started, http://127.0.0.1:" + port);
        // the node's own threads are daemons: the JVM lives as long as this one waits
        new CountDownLatch(1).await();
    }

    /** Puts the index templates over HTTP, trying again while the node's cluster state is still being recovered. */
    private static void putTemplates(String port) throws Exception {
        HttpClient http = HttpClient.newHttpClient();
        for (String[] template : CFS_TEMPLATES) {
            String body = "{\"index_patterns\":[\"" + template[1] + "\"],\"template\":{\"mappings\":{\"properties\":{"
                    + template[2] + "}}}}";
            HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/_index_template/" + template[0]))
                    .header("Content-Type", "application/json").PUT(HttpRequest.BodyPublishers.ofString(body)).build();
            for (int attempt = 0; ; attempt++) {
                HttpResponse<String> response = http.send(request, HttpResponse.BodyHandlers.ofString());
                if (response.statusCode() == 200 || attempt >= 60) {
                    System.out.println("index template " + template[0] + ": " + response.statusCode() + " " + response.body());
                    break;
                }
                Thread.sleep(1000);
            }
        }
    }
}
