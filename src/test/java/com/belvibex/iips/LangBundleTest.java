package com.belvibex.iips;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Every key that the sources read through RuntimeVars.getNativeLangString("...") is in the bundle
 * RuntimeVars loads (a missing one opens a modal error dialog), keys used with charAt(0) are not
 * empty, and every key whose value the code passes to X.class.getResource names a resource that
 * X finds. Runs from the project root and scans src/main/java.
 */
public class LangBundleTest {

	private static final Pattern KEY = Pattern
			.compile("getNativeLangString\\s*\\(\\s*\"((?:[^\"\\\\]|\\\\.)*)\"\\s*\\)(\\s*\\.\\s*charAt)?");

	private static final Pattern ICON = Pattern.compile("(?:([\\w$.]+?)\\s*\\.\\s*class|getClass\\s*\\(\\s*\\))"
			+ "\\s*\\.\\s*getResource\\s*\\(\\s*(?:[\\w$]+\\s*\\.\\s*)*getNativeLangString\\s*\\(\\s*\"([^\"]*)\"\\s*\\)");

	@Test
	public void everyKeyTheCodeReadsIsInTheBundle() throws Exception {
		List<String> missing = new ArrayList<String>();
		for (File f : sources(new File("src/main/java"), new ArrayList<File>())) {
			Matcher m = KEY.matcher(read(f));
			while (m.find()) {
				String key = m.group(1).replace("\\\"", "\"").replace("\\\\", "\\");
				if (!RuntimeVars.lang.containsKey(key))
					missing.add(f.getName() + ": '" + key + "'");
				else if (m.group(2) != null && RuntimeVars.lang.getString(key).length() == 0)
					missing.add(f.getName() + ": '" + key + "' is empty but used with charAt(0)");
			}
		}
		assertTrue(missing.size() + " missing: " + missing, missing.isEmpty());
	}

	@Test
	public void everyIconKeyNamesAResource() throws Exception {
		List<String> bad = new ArrayList<String>();
		for (File f : sources(new File("src/main/java"), new ArrayList<File>())) {
			String text = read(f);
			Matcher m = ICON.matcher(text);
			while (m.find()) {
				Class<?> owner = owner(m.group(1), f, text);
				String value = RuntimeVars.lang.containsKey(m.group(2)) ? RuntimeVars.lang.getString(m.group(2)) : null;
				if (owner == null || value == null || owner.getResource(value) == null)
					bad.add(f.getName() + ": " + m.group(2) + "=" + value + " from " + (owner == null ? m.group(1) : owner.getName()));
			}
		}
		assertTrue(bad.size() + " unresolved: " + bad, bad.isEmpty());
	}

	/** The class a source file names, found as javac would: qualified, imported, same package, or a wildcard import. */
	private static Class<?> owner(String name, File file, String text) {
		String pkg = file.getParentFile().getPath().substring("src/main/java/".length()).replace(File.separatorChar, '.');
		List<String> candidates = new ArrayList<String>();
		if (name == null) {
			candidates.add(pkg + "." + file.getName().substring(0, file.getName().indexOf('.')));
		} else {
			candidates.add(name);
			Matcher imp = Pattern.compile("(?m)^\\s*import\\s+([\\w.]+\\.)(\\*|" + Pattern.quote(name) + ")\\s*;").matcher(text);
			List<String> wildcards = new ArrayList<String>();
			while (imp.find()) {
				if (imp.group(2).equals("*"))
					wildcards.add(imp.group(1) + name);
				else
					candidates.add(imp.group(1) + name);
			}
			candidates.add(pkg + "." + name);
			candidates.addAll(wildcards);
		}
		for (String c : candidates) {
			try {
				return Class.forName(c, false, LangBundleTest.class.getClassLoader());
			} catch (ClassNotFoundException | LinkageError e) {
				// try the next place
			}
		}
		return null;
	}

	private static List<File> sources(File dir, List<File> out) {
		File[] files = dir.listFiles();
		if (files != null)
			for (File f : files) {
				if (f.isDirectory())
					sources(f, out);
				else if (f.getName().endsWith(".java"))
					out.add(f);
			}
		return out;
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}
}
