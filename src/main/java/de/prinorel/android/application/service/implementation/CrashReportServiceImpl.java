/*
 * Sends a crash report to the application server. The given field map is wrapped in a CrashReport
 * payload and sent to the crash report create endpoint, with the resource reference fixed to the
 * error level. send returns nothing, so callers get no trace to match against a later response.
 */
package de.prinorel.android.application.service.implementation;

import de.prinorel.android.application.service.interfaces.CrashReportService;
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.Endpoint;
import de.prinorel.android.data.dto.CrashReport;
import de.prinorel.android.data.reference.ResourceReference;
import de.prinorel.android.transport.Trace;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Implementation of {@link CrashReportService}.
 *
 */
public class CrashReportServiceImpl implements CrashReportService {

	/**
	 * Used as the resource reference for every report, so each report sent here carries the error
	 * level.
	 */
	private static final String ERROR_LEVEL = "error";

	private final AppServerService appServerService;

	/**
	 * Constructs the service.
	 *
	 * @param appServerService The {@link AppServerService}.
	 */
	@Inject
	public CrashReportServiceImpl(@Nonnull final AppServerService appServerService) {
		this.appServerService = appServerService;
	}

	@Override
	public void send(@Nonnull final Map<String, String> reportFields) {
		// The trace is built by hand from a fixed name and this class's name because the class
		// does not extend the base service that offers createTrace.
		appServerService.sendRequestWithPayload(
				new Trace("sendCrash", CrashReportServiceImpl.class.getName()),
				Endpoint.CRASH_REPORT_CREATE,
				new ResourceReference(ERROR_LEVEL),
				new CrashReport(reportFields));
	}
}
