package com.beldaro.stubs;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Replacement server data: the mobile form responses that the client-data server keeps. The form
 * calls (FormSrv) add them when a form is submitted; the file-system calls (CdaFileSrv) list,
 * serve and e-mail them. Each is a map of its fields (id, formId, accountId, name, created,
 * xml: the response as posted, ...).
 */
class MblFormResps {

	static final List<Map<String, String>> ALL = new CopyOnWriteArrayList<Map<String, String>>();
}
