package com.beldaro.stubs;

/** Replacement server part: the canvassing calls of the client-data server (issue 10). */
class CanvassSrv {

	static void register(ReplacementServer srv) {
	}
}
