/*
 * Renders a fixed set of FreeMarker templates from the classpath folder /templates into in-memory
 * Java source files and streams them as a zip. init must run before writer: it replaces the static
 * configuration and appends the template names to this instance's list. writer renders each
 * template with the same model and stores the output under a path built from master's packageName
 * and className. downloadSource then zips that map into the response through ZipCompress.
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

/**
 * Free Marker代码生成器
 *
 */
public class FreeMarkerHelper {

	/**
	 * Static, so each init call replaces the configuration that every instance renders with.
	 */
	private static Configuration configuration;

	/**
	 * init appends without clearing the list. A second init on the same instance renders each
	 * template twice, and the second result overwrites the first under the same path.
	 */
	private List<String> fileTemplateList = new ArrayList<String>();

	public FreeMarkerHelper init() {
		Configuration newConfiguration = new Configuration(Configuration.DEFAULT_INCOMPATIBLE_IMPROVEMENTS);
		newConfiguration.setDefaultEncoding(StandardCharsets.UTF_8.name());

		newConfiguration.setClassForTemplateLoading(FreeMarkerHelper.class, "/templates");
		configuration = newConfiguration;

		// JAVA后端代码
		fileTemplateList.add("bpmServiceImpl.flt");
		fileTemplateList.add("controller.flt");
		fileTemplateList.add("entity.flt");
		fileTemplateList.add("mapper.flt");
		fileTemplateList.add("service.flt");
		fileTemplateList.add("serviceImpl.flt");
		fileTemplateList.add("vo.flt");

		return this;
	}

	public Map<String, byte[]> writer(Map<String, Object> objectMap) {
		try {
			// A TreeMap keeps the generated files sorted by path.
			Map<String, byte[]> fileBytes = new TreeMap<String, byte[]>();
			for (int i = 0; i < fileTemplateList.size(); i++) {
				ByteArrayOutputStream biteArrayOutoutStream = null;
				try {
					Template template = configuration.getTemplate(fileTemplateList.get(i));
					biteArrayOutoutStream = new ByteArrayOutputStream();
					OutputStreamWriter out = new OutputStreamWriter(biteArrayOutoutStream,
							StandardCharsets.UTF_8.name());
					template.process(objectMap, out);

					Map<String, Object> master = (Map<String, Object>) objectMap.get("master");
					String packageName = (String) master.get("packageName");
					// Maps each template to its output path. For example, package "com.x.order"
					// with className "Order" turns controller.flt into
					// "com/x/order/controller/OrderController.java". Both service implementations
					// go under service/impl, with different suffixes.
					switch (fileTemplateList.get(i)){
						case "bpmServiceImpl.flt":
							fileBytes.put(packageName.replace(".", "/") + "/service/impl/" + master.get("className") + "BpmServiceImpl.java", biteArrayOutoutStream.toByteArray());
							break;
						case "controller.flt":
							fileBytes.put(packageName.replace(".", "/") + "/controller/" + master.get("className") + "Controller.java", biteArrayOutoutStream.toByteArray());
							break;
						case "entity.flt":
							fileBytes.put(packageName.replace(".", "/") + "/bean/" + master.get("className") + "Entity.java", biteArrayOutoutStream.toByteArray());
							break;
						case "mapper.flt":
							fileBytes.put(packageName.replace(".", "/") + "/mapper/" + master.get("className") + "Mapper.java", biteArrayOutoutStream.toByteArray());
							break;
						case "service.flt":
							fileBytes.put(packageName.replace(".", "/") + "/service/I" + master.get("className") + "Service.java", biteArrayOutoutStream.toByteArray());
							break;
						case "serviceImpl.flt":
							fileBytes.put(packageName.replace(".", "/") + "/service/impl/" + master.get("className") + "ServiceImpl.java", biteArrayOutoutStream.toByteArray());
							break;
						case "vo.flt":
							fileBytes.put(packageName.replace(".", "/") + "/vo/" + master.get("className") + "VO.java", biteArrayOutoutStream.toByteArray());
							break;
					}
				} catch (Exception e) {
					// The outer catch also catches this exception. A failure in any template
					// therefore makes writer print the trace and return null instead of a partial
					// map.
					throw new BusinessException("代码生成失败");
				} finally {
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
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 下载zip
	 */
	public void downloadSource(Map<String, byte[]> fileBytes, HttpServletResponse response) {
		// The download is always named source.zip. Errors are printed and, while the response is
		// not yet committed, answered with status 500. The stream is closed in every case.
		response.setContentType("application/octet-stream");
		ServletOutputStream outputStream = null;
		try {
			response.setHeader("Content-Disposition", "attachment; filename="+ URLEncoder.encode("source.zip","UTF-8"));
			outputStream = response.getOutputStream();
			ZipCompress zipCompress = new ZipCompress(outputStream);
			zipCompress.compress(fileBytes);
		} catch (Exception e) {
			e.printStackTrace();
			if (!response.isCommitted()) {
				// reset also clears the Content-Disposition and content type set earlier, so the
				// client receives a bare 500.
				response.reset();
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
		} finally {
			if(outputStream != null){
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

}
