package com.beldaro.stubs;

/** Replacement server part: the app-builder server (issue 4). */
class AppBldrSrv {

	static void register(ReplacementServer srv) {
	}
}
