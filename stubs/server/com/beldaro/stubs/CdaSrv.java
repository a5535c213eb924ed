package com.beldaro.stubs;

/** Replacement server part: the client-data server (issues 5-7). */
class CdaSrv {

	static void register(ReplacementServer srv) {
	}
}
