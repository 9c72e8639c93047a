package cz.almerio.core;

import java.io.UnsupportedEncodingException;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class CoreConfig {
	
	public final static int POSITION_OPEN = 1;
	public final static int POSITION_ONHOLD = 3;

	// Date formatters
	public final static SimpleDateFormat DB_DATEFORMAT = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * SimpleDateFormat is not thread-safe, so these shared static instances must not be used from
	 * several threads at once without external synchronization.
	 */
	public final static SimpleDateFormat UI_DATEFORMAT = new SimpleDateFormat("dd/MM/yyyy");
	public final static SimpleDateFormat UI_PICKER_DATEFORMAT = new SimpleDateFormat("d/M/yyyy");
	/**
	 * Pattern letter k is hour of day 1-24, so midnight formats as 24, not 0.
	 */
	public final static SimpleDateFormat UI_PICKER_DATEFORMAT_HOURS_MINUTES = new SimpleDateFormat("d/M/yyyy k:mm");
	public final static SimpleDateFormat UI_PICKER_DATEFORMAT_MONTH_YEAR_ONLY = new SimpleDateFormat("M/yyyy");
	public final static SimpleDateFormat UI_PICKER_DATEFORMAT_MONTH = new SimpleDateFormat("M");
	public final static SimpleDateFormat UI_PICKER_DATEFORMAT_YEAR = new SimpleDateFormat("yyyy");
	public final static SimpleDateFormat UI_PICKER_DATEFORMAT_HOURS = new SimpleDateFormat("k");
	public final static SimpleDateFormat UI_PICKER_DATEFORMAT_MINUTES = new SimpleDateFormat("m");
	
	// Message date format
	public final static SimpleDateFormat MESSAGE_DATE_FROMAT = new SimpleDateFormat("yyyyMMdd");
	/**
	 * Hour uses k (1-24). Milliseconds are always three digits, so the stamp is 9 characters and
	 * the message fields take its first 8 (hours to hundredths); an unpadded S gave 7 characters
	 * below 10 ms, which broke the cancel file's substring(0, 8).
	 */
	public final static SimpleDateFormat MESSAGE_DATE_FROMAT_ZEIT = new SimpleDateFormat("kkmmssSSS");
	
	//***** JSP Parametr Names **************
	public final static String PARAM_ID_CONSULTANT = "id_consultant";
	public final static String PARAM_ID_CANDIDATE = "id_candidate";
	public final static String PARAM_ID_CLIENT = "id_client";
	public final static String PARAM_ID_PERSON = "id_person";
	public final static String PARAM_ID_POSITION = "id_position";
	public final static String PARAM_CANDIDATE_SURNAME = "surname";
	public final static String PARAM_ACTION_STEP = "actionStep";
	public final static String PARAM_DAY_HISTORY = "dayHistory";
		
	//***** Interview Parametr Names *******
	public final static String PARAM_ID_INTERVIEW = "id_interview";
	public final static String PARAM_INTERVIEW_TYPE = "interviewType";
	
	
	//***** Interview Search Form Names ******
	public final static String CANDIDATE_LASTNAME = "candidateLastName";
	public final static String INTERVIEW_DATE_FROM = "dateInterviewFrom";
	public final static String INTERVIEW_DATE_TO = "dateInterviewTo";
	public final static String INTERVIEW_TYPE = "id_type";
	
	//JSP Property
	public final static int OverviewpanelCount = 30;
	public final static int ROW_LIMIT = 25;

	/**
	 * Keeps only the first UTF-8 byte of each char after NFD normalization, so ASCII letters pass
	 * through unchanged and an accented letter becomes its base letter. Null or empty input is
	 * returned as is.
	 */
	public final static String toBaseCharacters(String sText) throws UnsupportedEncodingException
	{
		if (sText == null || sText.length() == 0)
			return sText;
		 
		char[] chars = sText.toCharArray();
		int iSize = chars.length;
		StringBuilder sb = new StringBuilder(iSize);
		for (int i = 0; i < iSize; i++)
		{
			String sLetter = new String(new char[]
			{ chars[i] });
			sLetter = Normalizer.normalize(sLetter, Normalizer.Form.NFD);
			byte[] bLetter = sLetter.getBytes("UTF-8");
			sb.append((char) bLetter[0]);
		}
		return sb.toString();
	}
	
	public static int getStatusColor(String key)
	{
		// The map is rebuilt on every call. Values are 24-bit RGB integers, e.g. 15778047 is
		// 0xF0C0FF.
		HashMap<String, Integer> colors = new HashMap<>();
		colors.put("FRZ", 15778047); //#f0c0ff
		colors.put("AUB", 8376560); //#7fd0f0
		colors.put("ZAZ", 11595776); //#b0f000
		colors.put("STA", 15785984); //#f0e000
		colors.put("MOB", 15749120); //#f05000
		colors.put("NVB", 16711861); //#ff00b5
		// Unknown or null keys fall back to light grey, 0xDCDCDC.
		return colors.getOrDefault(key, 14474460); //#dcdcdc
	}
	
	/**
	 * The set is public and mutable, so other code can change which terminals are accepted.
	 */
	public static Set<String> terminals = new HashSet<>(Arrays.asList("C1", "C2", "NT", "CTW"));
	
	public static Boolean isValidTerminal(String terminal)
	{
		// Comparison is case-sensitive, and a null terminal never matches.
		for (String term : terminals) {
			if(term.equals(terminal)) {
				return true;
			}
		}
		return false;
	}

}
