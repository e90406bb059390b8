/*
 * Renders a fixed set of FreeMarker templates for a PC front-end project into in-memory file
 * contents, keyed by path under ejc-<projectName>-frontend/, and streams such a map to an HTTP
 * client as a zip download. init must be called first: it installs the shared static configuration
 * reading from templates/pc and fills this instance's list of template names. writer renders every
 * name with the caller's model before its switch picks the output path, so each entry passes
 * through FreeMarker, including the .min.js and .css names. downloadSource then hands the map to
 * ZipCompress over the response stream.
 */
package com.lorlalio.foundation.generate.freemarker;

import com.lorlalio.foundation.generate.util.ZipCompress;
import com.lorlalio.framework.core.exception.BusinessException;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

public class PCFreeMarkerHelper {
    /**
     * Static and shared by all instances; each init replaces it. Until init has run once it is
     * null, and writer returns null on its first getTemplate.
     */
    private static Configuration configuration;

    /**
     * Per-instance template names in processing order. A name with no case in writer is still
     * loaded and rendered but stores nothing. A second init on the same instance appends all 26
     * names again, so every file is rendered twice and the map keeps the later copy.
     */
    private List<String> fileTemplateList = new ArrayList<>();

    /**
     * Points FreeMarker at the templates/pc class-path folder with UTF-8 as the default encoding,
     * then registers 26 names. It returns this so that init().writer(model) can chain.
     */
    public PCFreeMarkerHelper init() {
        Configuration newConfiguration = new Configuration(Configuration.DEFAULT_INCOMPATIBLE_IMPROVEMENTS);
        newConfiguration.setDefaultEncoding(StandardCharsets.UTF_8.name());
        newConfiguration.setClassForTemplateLoading(PCFreeMarkerHelper.class, "/templates/pc");
        configuration = newConfiguration;
        fileTemplateList.add("antd.min.css.flt");
        fileTemplateList.add("App-page-js.flt");
        fileTemplateList.add("config-project-dll-js.flt");
        fileTemplateList.add("config-project-js.flt");
        fileTemplateList.add("configureStore-js.flt");
        fileTemplateList.add("es5-shim.min.js.flt");
        fileTemplateList.add("gitignore.flt");
        fileTemplateList.add("index.html.flt");
        fileTemplateList.add("index.page.css.flt");
        fileTemplateList.add("index-project-js.flt");
        fileTemplateList.add("index-reducers-js.flt");
        fileTemplateList.add("index-route-js.flt");
        fileTemplateList.add("jquery.min.js.flt");
        fileTemplateList.add("manifest-vendor.json.flt");
        fileTemplateList.add("MenuPage.js.flt");
        fileTemplateList.add("package-json.flt");
        fileTemplateList.add("polyfill.min.js.flt");
        fileTemplateList.add("README.flt");
        fileTemplateList.add("RestUrl.js.flt");
        fileTemplateList.add("Url-js.flt");
        fileTemplateList.add("vendor.dll.js.flt");
        // The three xxx names are used literally; their cases place them under modules/xxxx/ with
        // only the .flt suffix removed.
        fileTemplateList.add("xxxCard.js.flt");
        fileTemplateList.add("xxxList.js.flt");
        fileTemplateList.add("xxxUrl.js.flt");
        fileTemplateList.add("PageRoutes.js.flt");
        // This one name yields three archive entries; see its case in writer.
        fileTemplateList.add("README-mulu.flt");


        return this;
    }


    /**
     * The model must hold a Map under "master" whose "projectName" is a String, and the whole
     * objectMap is the data model of every template. The result is a TreeMap, so its entries are
     * sorted by path. Any failure aborts the loop. The BusinessException raised per file is caught
     * again by the outer handler, so the caller receives null and never a partial map.
     */
    public Map<String, byte[]> writer(Map<String, Object> objectMap) {

        try {

            Map<String, byte[]> fileBytes = new TreeMap<>();
            Map<String, Object> masterProject = (Map<String, Object>) objectMap.get("master");
            // Used both as a folder name and, for three files, inside the file name itself.
            String projectName = (String) masterProject.get("projectName");

            for (int i = 0; i < fileTemplateList.size(); i++) {
                ByteArrayOutputStream biteArrayOutoutStream = null;
                try {
                    /**  动态模版赋值   **/
                    Template template = configuration.getTemplate(fileTemplateList.get(i));
                    biteArrayOutoutStream = new ByteArrayOutputStream();
                    OutputStreamWriter out = new OutputStreamWriter(biteArrayOutoutStream, StandardCharsets.UTF_8.name());
                    // Rendered once before the switch, so each case below only chooses where the
                    // buffered bytes are stored.
                    template.process(objectMap, out);
                    // With projectName "crm", README.flt maps to ejc-crm-frontend/README.txt and
                    // package-json.flt to ejc-crm-frontend/package.json.
                    switch (fileTemplateList.get(i)) {
                        case "README.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/README.txt", biteArrayOutoutStream.toByteArray());
                            break;
                        case "package-json.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/package.json", biteArrayOutoutStream.toByteArray());
                            break;
                        case "index-project-js.flt":
                            // Here projectName also forms the file name: "crm" gives
                            // ejc-crm-frontend/index-crm.js, and the next two cases give
                            // config.crm.js and config.crm.dll.js.
                            fileBytes.put("ejc-" + projectName + "-frontend/index-" + projectName + ".js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "config-project-js.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/config." + projectName + ".js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "config-project-dll-js.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/config." + projectName + ".dll.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "gitignore.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/.gitignore", biteArrayOutoutStream.toByteArray());
                            break;
                        case "vendor.dll.js.flt":
                            // From here on, files sit under apps/<projectName>/, for example
                            // ejc-crm-frontend/apps/crm/vendor.dll.js.
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/vendor.dll.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "polyfill.min.js.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/polyfill.min.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "manifest-vendor.json.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/manifest-vendor.json", biteArrayOutoutStream.toByteArray());
                            break;
                        case "jquery.min.js.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/jquery.min.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "index.html.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/index.html", biteArrayOutoutStream.toByteArray());
                            break;
                        case "es5-shim.min.js.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/es5-shim.min.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "antd.min.css.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/antd.min.css", biteArrayOutoutStream.toByteArray());
                            break;
                        case "Url-js.flt":
                            // Subfolders such as utils, store, routes, reducers and pages nest
                            // under the same apps/<projectName>/ prefix.
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/utils/Url.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "configureStore-js.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/store/configureStore.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "index-route-js.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/routes/index.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "PageRoutes.js.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/routes/PageRoutes.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "index-reducers-js.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/reducers/index.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "App-page-js.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/pages/App.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "index.page.css.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/pages/index.css", biteArrayOutoutStream.toByteArray());
                            break;
                        case "MenuPage.js.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/pages/MenuPage.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "README-mulu.flt":
                            // the same readme goes into modules, constants and components
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/modules/readme.txt", biteArrayOutoutStream.toByteArray());
                            // Each extra copy reloads the template and renders into a new buffer
                            // and writer, because the first buffer's bytes are already stored. The
                            // variable is reassigned, so the finally block sees only the last
                            // buffer.
                            template = configuration.getTemplate(fileTemplateList.get(i));
                            biteArrayOutoutStream = new ByteArrayOutputStream();
                            out = new OutputStreamWriter(biteArrayOutoutStream, StandardCharsets.UTF_8.name());
                            template.process(objectMap, out);
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/constants/readme.txt", biteArrayOutoutStream.toByteArray());
                            template = configuration.getTemplate(fileTemplateList.get(i));
                            biteArrayOutoutStream = new ByteArrayOutputStream();
                            out = new OutputStreamWriter(biteArrayOutoutStream, StandardCharsets.UTF_8.name());
                            template.process(objectMap, out);
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/components/readme.txt", biteArrayOutoutStream.toByteArray());
                            break;
                        case "xxxCard.js.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/modules/xxxx/xxxCard.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "xxxList.js.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/modules/xxxx/xxxList.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "xxxUrl.js.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/modules/xxxx/xxxUrl.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "RestUrl.js.flt":
                            fileBytes.put("ejc-" + projectName + "-frontend/apps/" + projectName + "/actions/RestUrl.js", biteArrayOutoutStream.toByteArray());
                            break;

                        // Reached only by a list name with no case; the rendered bytes are
                        // dropped.
                        default:
                            break;

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // Stops at the first failing file. The outer catch below catches this
                    // exception as well, so writer returns null instead of throwing.
                    throw new BusinessException("代码生成失败");
                } finally {
                    // Runs after every file whether it succeeded or not; the bytes were already
                    // copied out with toByteArray.
                    if (biteArrayOutoutStream != null) {
                        try {
                            biteArrayOutoutStream.flush();
                            biteArrayOutoutStream.close();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
            return fileBytes;
        } catch (Exception e) {
            // Reached on any failure, including the rethrown BusinessException; the error is
            // printed, and the null below is returned.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes fileBytes into the HTTP response as a zip attachment. Failures are printed and, while
     * the response is not yet committed, answered with status 500. The output stream is closed
     * either way.
     */
    public void downloadSource(Map<String, byte[]> fileBytes, String projectName, HttpServletResponse response) {
        // Applied before the try. If the zip fails while the response is still uncommitted, reset
        // in the catch removes it again.
        response.setContentType("application/octet-stream");
        ServletOutputStream outputStream = null;
        try {
            // The archive name has no hyphen before "frontend": projectName "crm" gives
            // ejc-crmfrontend.zip. URLEncoder makes the name fit the header, turning a space into
            // +.
            response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode("ejc-" + projectName + "frontend" + ".zip", "UTF-8"));
            outputStream = response.getOutputStream();
            ZipCompress zipCompress = new ZipCompress(outputStream);
            // compress receives the full path-to-bytes map and writes into the response stream.
            zipCompress.compress(fileBytes);
        } catch (Exception e) {
            e.printStackTrace();
            // Headers and status are fixed once the response is committed. Before that, reset
            // drops the buffered body, the content type and the attachment header, so the 500 is
            // not sent as a download.
            if (!response.isCommitted()) {
                response.reset();
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            }
        } finally {
            // Null when the failure came before getOutputStream returned, for example while
            // encoding the filename.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
