package de.prinorel.android.data.dto.availability;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

/**
 * Wrapper for a list of product availabilities.
 */
@SuppressFBWarnings({"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "UWF_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"})
public class ATRequest {

  // Null, not empty, when the key is absent from the payload.
  public List<ProductAvailability> availabilities;

}
