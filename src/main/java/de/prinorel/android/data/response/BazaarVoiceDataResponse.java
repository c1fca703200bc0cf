/*
 * Maps a JSON reply of review results onto public fields, with @JsonProperty turning the
 * capitalised JSON keys into Java names. Each element of Results becomes a nested
 * BazaarVoiceReview. Unlike the other responses it neither extends DataResponse nor carries
 * @CorrespondingEvent.
 */
package de.prinorel.android.data.response;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Calendar;
import java.util.List;

@SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", justification = "ModelMapper is used to read the values and Jackson to write")
public class BazaarVoiceDataResponse {

    @JsonProperty(value = "HasErrors")
    public Boolean hasErrors;

    /**
     * Limit, Offset and the other boxed fields stay null when their key is absent, unlike a
     * primitive.
     */
    @JsonProperty(value = "Limit")
    public Integer limit;

    @JsonProperty(value = "Locale")
    public String locale;

    @JsonProperty(value = "Offset")
    public Integer offset;

    @JsonProperty(value = "Results")
    public List<BazaarVoiceReview> results;

    @JsonProperty(value = "TotalResults")
    public Integer totalResults;

    @SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", justification = "ModelMapper is used to read the values and Jackson to write")
    public static class BazaarVoiceReview {

        @JsonProperty(value = "ProductId")
        public String productId;

        /**
         * The JSON keys are renamed here: UserNickname becomes author, ReviewText becomes
         * explanation, and SubmissionId becomes id.
         */
        @JsonProperty(value = "UserNickname")
        public String author;

        @JsonProperty(value = "Title")
        public String title;

        @JsonProperty(value = "ReviewText")
        public String explanation;

        /**
         * A primitive double, so a missing Rating leaves the field at 0.0.
         */
        @JsonProperty(value = "Rating", defaultValue = "0")
        public double rating;

        @JsonProperty(value = "SubmissionId")
        public String id;

        /**
         * The pattern has millisecond precision and no zone field, so a string of another shape
         * will not match it.
         */
        @JsonProperty(value = "SubmissionTime")
        @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS")
        public Calendar time;

        @JsonProperty(value = "Pros")
        public List<String> pros;

        @JsonProperty(value = "Cons")
        public List<String> cons;
    }
}
