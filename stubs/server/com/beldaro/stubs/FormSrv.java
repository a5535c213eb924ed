package com.beldaro.stubs;

/** Replacement server part: the client-data server's form calls of F0FormDataRS (issue 6). */
class FormSrv {

	static void register(ReplacementServer srv) {
	}
}
