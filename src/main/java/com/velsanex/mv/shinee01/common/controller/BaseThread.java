/*
 * Thread with a volatile isRun flag, starting true, that threadStop clears.
 */
package com.velsanex.mv.shinee01.common.controller;

/**
 * 쓰레드 Base 모듈
 * 
 */
public class BaseThread extends Thread {
	protected volatile boolean isRun = true;

	public BaseThread() {
		super();
	}

	public void threadStop() {
		isRun = false;
	}
}
