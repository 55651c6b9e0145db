/*
 * Carries two phone strings, phoneEncode and phoneSecret. The no-argument constructor leaves both
 * null, and neither the constructors nor the setters check their values.
 */
package com.alvenia.tea42.model.clientVo;

public class ContactUploadVo {
	private String phoneEncode;
	private String phoneSecret;

	public ContactUploadVo() {
	}

	public ContactUploadVo(String phoneEncode, String phoneSecret) {
		super();
		this.phoneEncode = phoneEncode;
		this.phoneSecret = phoneSecret;
	}

	public String getPhoneEncode() {
		return phoneEncode;
	}

	public void setPhoneEncode(String phoneEncode) {
		this.phoneEncode = phoneEncode;
	}

	public String getPhoneSecret() {
		return phoneSecret;
	}

	public void setPhoneSecret(String phoneSecret) {
		this.phoneSecret = phoneSecret;
	}

}
