/*
 * Request body for a suggestion lookup: the query text plus an optional list naming which
 * suggestion kinds to include. Builder fills one request object. The text setter writes straight
 * into it, while the three toggle methods add or remove fixed names in a set that build copies
 * into config. Calls may come in any order before build.
 */
package de.prinorel.android.data.dto.search2.suggestion;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressFBWarnings(justification = "ModelMapper is used to read the values and Jackson to write", value = { "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", "URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD" })
public class SuggestionRequest {

	public String text;

	public List<String> config;

	// build returns the same instance each time, so setters called after build still change a
	// request already handed out.
	public static class Builder {

		private static final String SUGGESTION_CONFIG_BRAND = "brand";

		private static final String SUGGESTION_CONFIG_CATEGORY = "category";

		private static final String SUGGESTION_CONFIG_PRODUCT = "product";

		SuggestionRequest request = new SuggestionRequest();

		/**
		 * A HashSet means repeated enabling keeps one entry. The order of the names in config is
		 * not fixed.
		 */
		private final Set<String> configSet = new HashSet<>();

		public Builder text(String text) {
			request.text = text;
			return this;
		}

		public Builder brandConfigEnabled(boolean enabled) {
			this.setConfigPropEnabled(SUGGESTION_CONFIG_BRAND, enabled);
			return this;
		}

		public Builder categoryConfigEnabled(boolean enabled) {
			this.setConfigPropEnabled(SUGGESTION_CONFIG_CATEGORY, enabled);
			return this;
		}

		public Builder productConfigEnabled(boolean enabled) {
			this.setConfigPropEnabled(SUGGESTION_CONFIG_PRODUCT, enabled);
			return this;
		}

		/**
		 * The list is created only when at least one kind is enabled. Enabling brand and product
		 * and then disabling brand gives config holding just product. Disabling everything leaves
		 * config unassigned.
		 */
		public SuggestionRequest build() {
			if (!this.configSet.isEmpty()) {
				request.config = new ArrayList<>(this.configSet);
			}
			return request;
		}

		/**
		 * Disabling a name that was never enabled has no effect on the set.
		 */
		private void setConfigPropEnabled(String name, boolean enabled) {
			if (enabled) {
				this.configSet.add(name);
			} else {
				this.configSet.remove(name);
			}
		}
	}
}
