/*
 * Swaps a URL's prefix between the two configured base URLs to match the network of the running
 * host.
 */
package com.lorlalio.foundation.utils;

import com.lorlalio.framework.core.util.EnvironmentTools;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class JuliDealUrlUtil {
	private final static Logger logger = LoggerFactory.getLogger(JuliDealUrlUtil.class);

	@Value("${juli.neiwangurl:http://192.168.1.71}")
	private String neiwangurl;

	@Value("${juli.waiwangurl:http://203.0.113.10:46918}")
	private String waiwangurl;

	@Autowired
	private EnvironmentTools environmentTools;

	public String dealUrl(String url) {
		if(StringUtils.isNotBlank(url)) {
			// When the current base host contains the first URL, the second is rewritten to the
			// first, and otherwise the reverse; replace swaps every occurrence, and blank input
			// comes back unchanged.
			if(environmentTools.getBaseHost().contains(neiwangurl)) {
				if(url.startsWith(waiwangurl)) {
					url = url.replace(waiwangurl, neiwangurl);
				}
			}else {
				if(url.startsWith(neiwangurl)) {
					url = url.replace(neiwangurl, waiwangurl);
				}
			}
		}
		return url;
	}
}
