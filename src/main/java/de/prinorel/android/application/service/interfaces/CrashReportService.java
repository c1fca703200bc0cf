package de.prinorel.android.application.service.interfaces;

import java.util.Map;

import javax.annotation.Nonnull;

public interface CrashReportService {

    /**
     * send crash report to the server
     * @param report must contain the following fields:<br/>
     *        <b>data: Base64 - String with serialized data from the technical field</b>
     *        <b>basic+technical fields</b>: as stored in Crashlytics
     */
    void send(@Nonnull Map<String, String> report);
}
