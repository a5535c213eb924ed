/*
 * Generic serializable envelope for a server reply that carries a success flag, a user message and
 * a typed payload, through plain accessors with no checks.
 */
package com.beldaro.common.model.shared;

import java.io.Serializable;

/**
 * A server answer: whether the request succeeded, a message for the user and the data asked for.
 */
public class BasicRespDTO<T> implements Serializable {

	private static final long serialVersionUID = 4418052287350276531L;
	
	private boolean success;
	private String msg;
	/**
	 * The payload must itself be serializable at run time for the whole object to serialize.
	 */
	private T data;
	
	public boolean isSuccess() {
		return success;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public T getData() {
		return data;
	}
	public void setData(T data) {
		this.data = data;
	}
	
}
