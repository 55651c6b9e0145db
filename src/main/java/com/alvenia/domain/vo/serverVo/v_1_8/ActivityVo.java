/*
 * Carries display data for one activity: a name, a link, two URL strings and three Boolean
 * availability flags, exposed through plain getters and setters that do no checking.
 */
package com.alvenia.domain.vo.serverVo.v_1_8;

import java.io.Serializable;

public class ActivityVo implements Serializable{

	private String name;
	private String link;
	private String launchUrl;
	private String iconUrl;
	/**
	 * The three flags are boxed Booleans, so each is null until set, and a null flag unboxed in a
	 * condition throws NullPointerException. This class never computes availableFlag from
	 * singleAvailable or nonSingleAvailable, so callers must set all three themselves.
	 */
	private Boolean singleAvailable;
	private Boolean nonSingleAvailable;
	private Boolean availableFlag;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getLaunchUrl() {
		return launchUrl;
	}

	public void setLaunchUrl(String launchUrl) {
		this.launchUrl = launchUrl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public Boolean getSingleAvailable() {
		return singleAvailable;
	}

	public void setSingleAvailable(Boolean singleAvailable) {
		this.singleAvailable = singleAvailable;
	}

	public Boolean getNonSingleAvailable() {
		return nonSingleAvailable;
	}

	public void setNonSingleAvailable(Boolean nonSingleAvailable) {
		this.nonSingleAvailable = nonSingleAvailable;
	}

	public Boolean getAvailableFlag() {
		return availableFlag;
	}

	public void setAvailableFlag(Boolean availableFlag) {
		this.availableFlag = availableFlag;
	}
}
