package com.beldaro.stubs;

/** Replacement server part: the survey server (issue 8). */
class SehcSrv {

	static void register(ReplacementServer srv) {
	}
}
