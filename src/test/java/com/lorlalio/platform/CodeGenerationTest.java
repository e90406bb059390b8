/*
 * Tests the code generator over HTTP. project() creates, once per test class run, a metadata
 * project with a Contract entity and its child ContractDetail entity; every test except the last
 * calls it first, and the null check on the static projectId makes later calls return at once.
 * download() fetches a develop route as raw bytes with the authority header and unzips it into a
 * name-sorted map. compile() writes the .java entries to a temp directory and runs javac against
 * the test JVM's classpath. The tests check file sets, file counts and text snippets, and check
 * that the generated Java compiles.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.web.client.RestTemplate;

/**
 * Code generation from metadata, /ejc-metadata-web/develop/: an entity's classes, a project's backend
 * sources and its PC and mobile front ends, each handed back as a zip.
 */
class CodeGenerationTest extends ProgramTest {

    /** Project name part, project id, Contract entity id, ContractDetail entity id. */
    private static String run;
    private static Long projectId;
    private static Long contractId;
    private static Long detailId;

    /**
     * The server port lets download() read the raw zip bytes, which the JSON helpers cannot
     * return.
     */
    @LocalServerPort
    private int port;

    /**
     * rowState "add" marks each attribute as new when the entity is saved with it.
     */
    private static JSONObject attribute(String name, String column, String type, String displayName) {
        return new JSONObject(Map.of("rowState", "add", "attributeName", name, "columnName", column, "dataType", type, "displayName", displayName));
    }

    private Long saveEntity(String name, String displayName, Long parentId, List<JSONObject> attributes) {
        // The attributes go under the key "attributos"; parentId is put afterwards into a mutable
        // copy because Map.of rejects null values and the first entity has none.
        JSONObject entity = new JSONObject(new HashMap<>(Map.of("projectId", projectId, "entityName", name, "displayName", displayName,
                "entityFullName", "com.lorlalio.gen" + run + ".bean." + name, "tableName", "gen_" + name.toLowerCase(), "attributos", attributes)));
        entity.put("parentId", parentId);
        assertEquals("保存成功", post("/ejc-metadata-web/cls/save", entity, PLATFORM).getString("msg"));
        JSONArray tree = get("/ejc-metadata-web/cls/queryTreeList?projectId=" + projectId, PLATFORM).getJSONObject("data").getJSONArray("data");
        // The new id is the first tree id that is not contractId: for Contract, contractId is
        // still null, so the first id is taken; for ContractDetail, the contract is skipped.
        return tree.stream().map(t -> ((JSONObject) t).getLong("id")).filter(id -> !id.equals(contractId)).findFirst().get();
    }

    /** Project ejc-gen…-web: Contract (three attributes the generator takes, two it skips) and its child ContractDetail. */
    private synchronized void project() {
        if (projectId != null) {
            return;
        }
        // Base 36 of nanoTime keeps package, project and table names unique per run.
        run = Long.toString(System.nanoTime(), 36);
        post("/ejc-metadata-web/project/save", Map.of("projectName", "ejc-gen" + run + "-web", "displayName", "生成"), PLATFORM);
        // The project is found by the search text "gen" + run, and its first record is taken.
        projectId = get("/ejc-metadata-web/project/refer/list?searchText=gen" + run, PLATFORM)
                .getJSONObject("data").getJSONArray("records").getJSONObject(0).getLong("id");
        // Five attributes: code, signDate and amount are expected in the class, id and content are
        // expected to be left out; amount has an empty display name.
        contractId = saveEntity("ContractEntity", "合同", null, List.of(attribute("code", "code", "string", "合同编码"),
                attribute("signDate", "sign_date", "datetime", "签订日期"), attribute("amount", "amount", "decimal", ""),
                attribute("id", "id", "long", "主键"), attribute("content", "content", "blob", "正文")));
        detailId = saveEntity("ContractDetailEntity", "合同明细", contractId,
                List.of(attribute("pid", "pid", "long", "合同"), attribute("quantity", "quantity", "integer", "数量")));
    }

    /** The zip a download hands back, entry name to content; empty when the body is. */
    private Map<String, byte[]> download(String path) throws IOException {
        HttpHeaders headers = new HttpHeaders();
        headers.set("authority", PLATFORM);
        byte[] body = new RestTemplate().exchange("http://127.0.0.1:" + port + "/ejc-metadata-web/develop/" + path,
                HttpMethod.GET, new HttpEntity<>(headers), byte[].class).getBody();
        Map<String, byte[]> files = new TreeMap<>();
        // A null body becomes an empty zip stream, so a download with no content gives an empty
        // map.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(body == null ? new byte[0] : body))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                // readAllBytes stops at the end of the current entry, because ZipInputStream
                // reports end of stream at each entry boundary.
                files.put(entry.getName(), zip.readAllBytes());
            }
        }
        return files;
    }

    private static String text(byte[] content) {
        return new String(content, StandardCharsets.UTF_8);
    }

    /** Compiles the Java files against the program's classes; javac's messages when that fails, else "". */
    private static String compile(Path dir, Map<String, byte[]> files) throws IOException {
        // -proc:none skips annotation processors, and the test JVM's classpath lets generated code
        // resolve the program's classes and annotations.
        List<String> args = new ArrayList<>(List.of("-proc:none", "-nowarn", "-d", dir.toString(), "-cp", System.getProperty("java.class.path")));
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            if (file.getKey().endsWith(".java")) {
                // Sources are written under dir/src along their entry paths, while class files go
                // to dir itself.
                Path source = dir.resolve("src").resolve(file.getKey());
                Files.createDirectories(source.getParent());
                args.add(Files.write(source, file.getValue()).toString());
            }
        }
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        // javac returns 0 on success; with null in and out streams it uses the defaults, and its
        // diagnostics go to errors.
        return ToolProvider.getSystemJavaCompiler().run(null, null, errors, args.toArray(new String[0])) == 0 ? "" : errors.toString(StandardCharsets.UTF_8);
    }

    @Test
    void createCodeGivesTheEntitysSevenClassesThatCompile(@TempDir Path dir) throws IOException {
        project();
        Map<String, byte[]> contract = download("createCode?entityId=" + contractId);
        String base = "com/lorlalio/gen" + run + "/";
        // Exactly seven files per entity, spread over the bean, vo, mapper, service, impl and
        // controller packages.
        assertEquals(Set.of(base + "bean/ContractEntity.java", base + "vo/ContractVO.java", base + "mapper/ContractMapper.java",
                base + "service/IContractService.java", base + "service/impl/ContractServiceImpl.java",
                base + "service/impl/ContractBpmServiceImpl.java", base + "controller/ContractController.java"), contract.keySet());

        String entity = text(contract.get(base + "bean/ContractEntity.java"));
        // The table name is "gen_" plus the lowercased entity name that saveEntity sets.
        assertTrue(entity.contains("@TableName(\"gen_contractentity\")"), entity);
        assertTrue(entity.contains("@TableField(value = \"code\")\n    private String code;"), entity);
        assertTrue(entity.contains("@TableField(value = \"sign_date\")\n    private Date signDate;"), entity);
        assertTrue(entity.contains("private BigDecimal amount;"), entity);
        // a base field and a type without a Java type are left out; the child comes as a saved list
        assertFalse(entity.contains("private Long id;") || entity.contains("content"), entity);
        assertTrue(entity.contains("@SubEntity(serviceName = \"contractDetailService\")\n    private List<ContractDetailEntity> contractDetailList"), entity);

        Map<String, byte[]> detail = download("createCode?entityId=" + detailId);
        assertTrue(text(detail.get(base + "bean/ContractDetailEntity.java")).contains("private Integer quantity;"));
        // The contract's classes are added so that ContractEntity's list of ContractDetailEntity
        // resolves when both compile together.
        detail.putAll(contract);
        assertEquals("", compile(dir, detail));
    }

    @Test
    void projectDownloadsHoldTheProjectFilesAndEachEntitysClasses(@TempDir Path dir) throws IOException {
        project();
        String root = "ejc-gen" + run + "/ejc-gen" + run;
        String java = "/src/main/java/com/lorlalio/gen" + run + "/";
        Map<String, byte[]> plain = download("project/download?projectId=" + projectId);
        // Eight project files plus seven classes for each of the two entities makes 22.
        assertEquals(8 + 2 * 7, plain.size(), plain.keySet().toString());
        assertTrue(plain.keySet().containsAll(Set.of("ejc-gen" + run + "/pom.xml", root + "-api/pom.xml", root + "-impl/pom.xml",
                root + "-web/pom.xml", root + "-web/src/main/resources/bootstrap.yml", root + "-web/src/main/resources/banner.txt",
                root + "-web/src/main/resources/logback.xml", root + "-web/src/main/java/com/lorlalio/Gen" + run + "ServerApp.java",
                root + "-impl" + java + "bean/ContractEntity.java", root + "-impl" + java + "vo/ContractDetailVO.java")));
        assertTrue(text(plain.get("ejc-gen" + run + "/pom.xml")).contains("<module>ejc-gen" + run + "-web</module>"));

        Map<String, byte[]> swagger = download("project/downloadSwagger2?projectId=" + projectId);
        // The Swagger download adds Swagger2.java: 9 + 2 × 7 = 23 entries.
        assertEquals(9 + 2 * 7, swagger.size(), swagger.keySet().toString());
        assertTrue(swagger.containsKey(root + "-web/src/main/java/com/lorlalio/Swagger2.java"));
        // Here the VO sits under -api and carries the attribute's display name, while the plain
        // download puts VOs under -impl.
        assertTrue(text(swagger.get(root + "-api" + java + "vo/ContractVO.java")).contains("@ApiModelProperty(value = \"合同编码\")"));
        assertEquals("", compile(dir, plain));
    }

    @Test
    void frontEndDownloadsHoldTheirHelpersFiles() throws IOException {
        project();
        String pc = "ejc-gen" + run + "-frontend/";
        String app = pc + "apps/gen" + run + "/";
        Map<String, byte[]> frontend = download("pc/download?projectId=" + projectId);
        // The PC front end is expected to hold exactly 28 files.
        assertEquals(28, frontend.size(), frontend.keySet().toString());
        assertTrue(frontend.keySet().containsAll(Set.of(pc + "package.json", pc + "index-gen" + run + ".js", pc + "config.gen" + run + ".js",
                app + "index.html", app + "routes/PageRoutes.js", app + "modules/xxxx/xxxList.js", app + "modules/readme.txt",
                app + "constants/readme.txt", app + "components/readme.txt")));
        // RestUrl.js must name the backend as "/ejc-gen{run}-web".
        assertTrue(text(frontend.get(app + "actions/RestUrl.js")).contains("'/ejc-gen" + run + "-web'"));

        String mobile = "ejc-gen" + run + "-mobile/";
        Map<String, byte[]> phone = download("mobile/download?projectId=" + projectId);
        // The mobile front end is expected to hold exactly 21 files.
        assertEquals(21, phone.size(), phone.keySet().toString());
        assertTrue(text(phone.get(mobile + "package.json")).contains("\"name\": \"ejc-gen" + run + "-mobile\""));
        // images are copied as they are, not run through the template engine
        try (InputStream image = getClass().getResourceAsStream("/templates/mobile/vCode.png")) {
            // The image is compared byte for byte with the template resource on the test
            // classpath.
            assertArrayEquals(image.readAllBytes(), phone.get(mobile + "src/images/bind/vCode.png"));
        }
    }

    @Test
    void aProjectNameWithoutADashGivesNoZip() throws IOException {
        // The name has no dash and is saved with no display name; both downloads are expected to
        // give an empty body, and so an empty map.
        String name = "nodash" + Long.toString(System.nanoTime(), 36);
        post("/ejc-metadata-web/project/save", Map.of("projectName", name), PLATFORM);
        Long id = get("/ejc-metadata-web/project/refer/list?searchText=" + name, PLATFORM)
                .getJSONObject("data").getJSONArray("records").getJSONObject(0).getLong("id");
        assertTrue(download("pc/download?projectId=" + id).isEmpty());
        assertTrue(download("project/download?projectId=" + id).isEmpty());
    }
}
