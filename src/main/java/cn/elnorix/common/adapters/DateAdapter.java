/*
 * Converts between Date and ISO-8601 text with milliseconds and zone offset for JAXB. Marshalling
 * formats the date; unmarshalling returns a Timestamp, maps null or empty text to null, and logs
 * then rethrows any parse failure.
 */
package cn.elnorix.common.adapters;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class DateAdapter extends XmlAdapter<String, Date> {

	private static final Logger logger = LoggerFactory
			.getLogger(DateAdapter.class);

	/**
	 * XXX writes the offset as Z for UTC or as +08:00 style otherwise.
	 */
	private static final String CUSTOM_FORMAT_STRING = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

	@Override
	public String marshal(Date v) {
		// A new formatter per call because SimpleDateFormat instances are not thread-safe.
		SimpleDateFormat df = new SimpleDateFormat(CUSTOM_FORMAT_STRING);

		return df.format(v);
	}

	@Override
	public Date unmarshal(String v) throws ParseException {
		if (!StringUtils.hasLength(v)) {
			return null;
		}
		try {
			SimpleDateFormat df = new SimpleDateFormat(CUSTOM_FORMAT_STRING);
			// A Timestamp, so that JAXB can set it into a java.sql.Timestamp field.
			return new Timestamp(df.parse(v).getTime());
		} catch (Exception ex) {
			logger.error("failed to unmarshal date={}", v, ex);
			// Rethrown so JAXB still sees the failure after it is logged.
			throw ex;
		}
	}

}
