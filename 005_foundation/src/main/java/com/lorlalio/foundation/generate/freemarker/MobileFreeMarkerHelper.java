/*
 * Renders a fixed set of FreeMarker templates for a mobile front-end project into in-memory file
 * contents, keyed by their path inside an archive, and streams such a map back to an HTTP client
 * as a zip download. init must run first: it installs the shared static FreeMarker configuration
 * and fills this instance's list of template names. writer walks that list in order. For each name
 * it either renders the template with the caller's model or, for the three image names, copies raw
 * image bytes, and it stores the result under ejc-<projectName>-mobile/. downloadSource takes such
 * a map and passes it to ZipCompress over the servlet response stream.
 */
package com.lorlalio.foundation.generate.freemarker;

import com.lorlalio.foundation.generate.util.ZipCompress;
import com.lorlalio.framework.core.exception.BusinessException;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;

public class MobileFreeMarkerHelper {

    /**
     * Static, so every instance of this class shares it, and each init call replaces it. It is
     * null until init has run at least once; writer's first getTemplate then fails and writer
     * returns null.
     */
    private static Configuration configuration;

    /**
     * Template names in processing order, filled only by init and held per instance. Each name
     * needs a matching case in writer's switch, or it is loaded but adds no entry. Calling init
     * twice on one instance appends every name again, so each file is built twice and the second
     * result replaces the first under the same key.
     */
    private List<String> fileTemplateList = new ArrayList<>();

    /**
     * Reads UTF-8 templates from the templates/mobile class-path folder, publishes the
     * configuration to the static field, then registers 21 names. It returns this so calls can
     * chain, as in new MobileFreeMarkerHelper().init().writer(model).
     */
    public MobileFreeMarkerHelper init() {
        Configuration newConfiguration = new Configuration(Configuration.DEFAULT_INCOMPATIBLE_IMPROVEMENTS);
        newConfiguration.setDefaultEncoding(StandardCharsets.UTF_8.name());
        newConfiguration.setClassForTemplateLoading(MobileFreeMarkerHelper.class, "/templates/mobile");
        configuration = newConfiguration;
        fileTemplateList.add("accountBind.js.flt");
        fileTemplateList.add("accountBind.route.js.flt");
        fileTemplateList.add("App-page-js.flt");
        fileTemplateList.add("babelrc.flt");
        fileTemplateList.add("bind.less.flt");
        fileTemplateList.add("eslintrc.flt");
        fileTemplateList.add("gitignore.flt");
        fileTemplateList.add("index.html.flt");
        fileTemplateList.add("index.js.src.flt");
        fileTemplateList.add("index.less.src.flt");
        fileTemplateList.add("index.page.css.flt");
        fileTemplateList.add("index-route-js.flt");
        fileTemplateList.add("MenuPage.js.flt");
        fileTemplateList.add("package.json.flt");
        // Names containing ".png." are never parsed as templates; writer copies the matching image
        // file's bytes instead.
        fileTemplateList.add("phone.png.flt");
        fileTemplateList.add("README.md.flt");
        fileTemplateList.add("README.txt.flt");
        fileTemplateList.add("RestUrl.js.flt");
        fileTemplateList.add("vCode.png.flt");
        fileTemplateList.add("App.png.flt");
        fileTemplateList.add("webpack.config.js.flt");

        return this;
    }


    /**
     * Expects objectMap to hold a Map under "master" whose "projectName" is a String, and passes
     * the whole objectMap as the data model to every template. The result is a TreeMap, so entries
     * iterate sorted by path. Any failure stops the loop, for example a missing master entry, a
     * missing template or image, or a template error. The BusinessException thrown inside is
     * caught by the outer handler, so the caller gets null rather than a partial map.
     */
    public Map<String, byte[]> writer(Map<String, Object> objectMap) {

        try {

            Map<String, byte[]> fileBytes = new TreeMap<>();
            Map<String, Object> masterProject = (Map<String, Object>) objectMap.get("master");
            // Forms the top folder: with projectName "crm", index.html is stored as
            // ejc-crm-mobile/index.html.
            String projectName = (String) masterProject.get("projectName");

            for (int i = 0; i < fileTemplateList.size(); i++) {
                // Each file gets a fresh buffer so outputs never mix; the finally block closes it
                // whichever way the iteration ends.
                ByteArrayOutputStream biteArrayOutoutStream = null;
                try {
                    /**  动态模版赋值, 图片资源不走模板   **/
                    Template template = null;
                    // Image names get no Template object, so their switch cases below read the raw
                    // resource and must not call template.process.
                    if (fileTemplateList.get(i).contains(".png."))
                        template = null;
                    else
                        template = configuration.getTemplate(fileTemplateList.get(i));
                    biteArrayOutoutStream = new ByteArrayOutputStream();
                    // The template's text is encoded as UTF-8 into the buffer, matching the
                    // configuration's default encoding.
                    OutputStreamWriter out = new OutputStreamWriter(biteArrayOutoutStream, StandardCharsets.UTF_8.name());
                    // Maps each template name to its archive path; the two names differ. For
                    // example, index.js.src.flt becomes src/index.js, gitignore.flt becomes
                    // .gitignore and accountBind.route.js.flt becomes src/router/accountBind.js.
                    switch (fileTemplateList.get(i)) {
                        case "webpack.config.js.flt":
                            template.process(objectMap, out);
                            fileBytes.put("ejc-" + projectName + "-mobile/webpack.config.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "README.txt.flt":
                            template.process(objectMap, out);
                            fileBytes.put("ejc-" + projectName + "-mobile/README.txt", biteArrayOutoutStream.toByteArray());
                            break;
                        case "README.md.flt":
                            template.process(objectMap, out);
                            fileBytes.put("ejc-" + projectName + "-mobile/README.md", biteArrayOutoutStream.toByteArray());
                            break;
                        case "package.json.flt":
                            template.process(objectMap, out);
                            fileBytes.put("ejc-" + projectName + "-mobile/package.json", biteArrayOutoutStream.toByteArray());
                            break;
                        case "index.html.flt":
                            template.process(objectMap, out);
                            fileBytes.put("ejc-" + projectName + "-mobile/index.html", biteArrayOutoutStream.toByteArray());
                            break;
                        case "gitignore.flt":
                            template.process(objectMap, out);
                            fileBytes.put("ejc-" + projectName + "-mobile/.gitignore", biteArrayOutoutStream.toByteArray());
                            break;
                        case "eslintrc.flt":
                            template.process(objectMap, out);
                            fileBytes.put("ejc-" + projectName + "-mobile/.eslintrc", biteArrayOutoutStream.toByteArray());
                            break;
                        case "babelrc.flt":
                            template.process(objectMap, out);
                            fileBytes.put("ejc-" + projectName + "-mobile/.babelrc", biteArrayOutoutStream.toByteArray());
                            break;
                        case "index.less.src.flt":
                            template.process(objectMap, out);
                            fileBytes.put("ejc-" + projectName + "-mobile/src/index.less", biteArrayOutoutStream.toByteArray());
                            break;
                        case "index.js.src.flt":
                            template.process(objectMap, out);
                            fileBytes.put("ejc-" + projectName + "-mobile/src/index.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "accountBind.route.js.flt":
                            template.process(objectMap, out);
                            fileBytes.put("ejc-" + projectName + "-mobile/src/router/accountBind.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "index-route-js.flt":
                            template.process(objectMap, out);
                            fileBytes.put("ejc-" + projectName + "-mobile/src/router/index.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "App-page-js.flt":
                            template.process(objectMap, out);
                            fileBytes.put("ejc-" + projectName + "-mobile/src/pages/App.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "index.page.css.flt":
                            template.process(objectMap, out);
                            fileBytes.put("ejc-" + projectName + "-mobile/src/pages/index.css", biteArrayOutoutStream.toByteArray());
                            break;
                        case "MenuPage.js.flt":
                            template.process(objectMap, out);
                            fileBytes.put("ejc-" + projectName + "-mobile/src/pages/MenuPage.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "phone.png.flt":
                            // Loaded through the context class loader from
                            // templates/mobile/phone.png, without the .flt suffix. If that
                            // resource is absent, getResourceAsStream returns null, the copy
                            // throws, and writer ends up returning null.
                            InputStream inputStream = Thread.currentThread().getContextClassLoader().getResourceAsStream("templates/mobile/phone.png");
                            fileBytes.put("ejc-" + projectName + "-mobile/src/images/bind/phone.png", IOUtils.toByteArray(inputStream));
                            inputStream.close();
                            break;
                        case "vCode.png.flt":
                            InputStream inputStream2 = Thread.currentThread().getContextClassLoader().getResourceAsStream("templates/mobile/vCode.png");
                            fileBytes.put("ejc-" + projectName + "-mobile/src/images/bind/vCode.png", IOUtils.toByteArray(inputStream2));
                            inputStream2.close();
                            break;
                        case "App.png.flt":
                            InputStream inputStream3 = Thread.currentThread().getContextClassLoader().getResourceAsStream("templates/mobile/App.png");
                            fileBytes.put("ejc-" + projectName + "-mobile/src/images/App.png", IOUtils.toByteArray(inputStream3));
                            inputStream3.close();
                            break;
                        case "accountBind.js.flt":
                            template.process(objectMap, out);
                            fileBytes.put("ejc-" + projectName + "-mobile/src/components/bind/accountBind.js", biteArrayOutoutStream.toByteArray());
                            break;
                        case "bind.less.flt":
                            template.process(objectMap, out);
                            fileBytes.put("ejc-" + projectName + "-mobile/src/components/bind/bind.less", biteArrayOutoutStream.toByteArray());
                            break;
                        case "RestUrl.js.flt":
                            template.process(objectMap, out);
                            fileBytes.put("ejc-" + projectName + "-mobile/src/actions/RestUrl.js", biteArrayOutoutStream.toByteArray());
                            break;

                        // Reached only by a list name with no case above; nothing is stored for
                        // it.
                        default:
                            break;

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // Ends the loop at the first failing file. The outer catch below also catches
                    // this exception, so it never leaves writer.
                    throw new BusinessException("代码生成失败");
                } finally {
                    // Runs after every file, on success or failure. The bytes were already copied
                    // out with toByteArray, so closing the buffer does not change what was stored.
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
            // Reached on any failure, including the rethrown BusinessException; the error is only
            // printed, and the null below is returned.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes fileBytes into the HTTP response as a zip attachment. Failures are printed, and if the
     * response is not yet committed the client gets an error status. The output stream is closed
     * either way.
     */
    public void downloadSource(Map<String, byte[]> fileBytes, String projectName, HttpServletResponse response) {
        // Set before the try. If anything below fails and the response is still uncommitted, reset
        // clears this type again.
        response.setContentType("application/octet-stream");
        ServletOutputStream outputStream = null;
        try {
            // The zip name has no hyphen before "mobile", unlike the folder inside it: projectName
            // "crm" gives ejc-crmmobile.zip. URLEncoder makes the name fit the header, turning a
            // space into +.
            response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode("ejc-" + projectName + "mobile" + ".zip", "UTF-8"));
            outputStream = response.getOutputStream();
            ZipCompress zipCompress = new ZipCompress(outputStream);
            // compress receives the whole map, with the response stream as the zip's destination.
            zipCompress.compress(fileBytes);
        } catch (Exception e) {
            e.printStackTrace();
            // Status and headers can only change before the response is committed. reset first
            // discards any buffered body and the attachment header, so the error is not delivered
            // as a download.
            if (!response.isCommitted()) {
                response.reset();
                try {
                    response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } finally {
            // The stream stays null if the failure happened before getOutputStream returned, for
            // example while encoding the filename.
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
