package com.beldaro.stubs;

/** Replacement server part: the client-data server's file-system calls of SecureFileSystemRS (issues 5, 7). */
class CdaFileSrv {

	static void register(ReplacementServer srv) {
	}
}
