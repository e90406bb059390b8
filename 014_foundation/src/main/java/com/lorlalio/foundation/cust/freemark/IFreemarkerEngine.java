/*
 * Renders Freemarker output from a named template or from raw template content.
 */
package com.lorlalio.foundation.cust.freemark;

public interface IFreemarkerEngine {

	public String genFormByTemplateName(String templateName, Object rootMap);

	public String parseByString(String templateContent, Object rootMap);

}
