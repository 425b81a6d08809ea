package com.evvenex.b2b.model;

/**
 * A question of the FAQ (username) and its answer (password).
 */
public class AccountInfo {

	private String username;
	private String password;

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}
}
