/*
 * Carries one script record as a value object extending BaseVO: its name, description, business
 * type, script type, execution engine and content, all as strings. Each setter stores its argument
 * unchanged and each getter returns it, with no validation or derivation, and every field is null
 * until set.
 */
package com.lorlalio.foundation.metadata.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class ScriptVO extends BaseVO {

	/**
	 * Explicit id; keep it stable so serialized forms stay compatible across builds.
	 */
	private static final long serialVersionUID = 7795205661324628174L;

	private String scriptName;
	private String scriptDesc;
	private String businessType;
	private String scriptType;
	private String scriptExecEngine;
	private String scriptContent;
	public String getScriptName() {
		return scriptName;
	}
	public void setScriptName(String scriptName) {
		this.scriptName = scriptName;
	}
	public String getScriptDesc() {
		return scriptDesc;
	}
	public void setScriptDesc(String scriptDesc) {
		this.scriptDesc = scriptDesc;
	}
	public String getBusinessType() {
		return businessType;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
	public String getScriptType() {
		return scriptType;
	}
	public void setScriptType(String scriptType) {
		this.scriptType = scriptType;
	}
	public String getScriptExecEngine() {
		return scriptExecEngine;
	}
	public void setScriptExecEngine(String scriptExecEngine) {
		this.scriptExecEngine = scriptExecEngine;
	}
	public String getScriptContent() {
		return scriptContent;
	}
	public void setScriptContent(String scriptContent) {
		this.scriptContent = scriptContent;
	}
}
