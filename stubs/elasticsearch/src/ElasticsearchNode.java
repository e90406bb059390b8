import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.elasticsearch.common.logging.LogConfigurator;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.node.InternalSettingsPreparer;
import org.elasticsearch.node.Node;
import org.elasticsearch.transport.Netty4Plugin;

/**
 * One Elasticsearch node for the program's search host: HTTP on the port given as the first argument
 * (default 9200), single-node, its data under the home folder given as the second argument (default
 * target/home). Started by run.sh with the jars that pom.xml names; it runs until its JVM is stopped.
 */
public class ElasticsearchNode {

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
        List<Class<? extends org.elasticsearch.plugins.Plugin>> plugins = Collections.singletonList(Netty4Plugin.class);
        Node node = new Node(InternalSettingsPreparer.prepareEnvironment(settings, Collections.emptyMap(), null,
                () -> "ejc-stubs-node"), plugins, true) {
        };
        node.start();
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
}
