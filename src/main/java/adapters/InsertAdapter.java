/*
 * Builds the insert for one generation row: n returns the SQL and F binds a GenerationRecord to
 * its eighteen placeholders, position for position with the column list. The two methods must
 * change together, because a column added to the SQL without a matching bind, or binds shifted by
 * one, would store values under the wrong columns.
 */
package adapters;

import com.google.android.gms.internal.ads.u41;

import convert.Converters;

import processing.GenerationRecord;
import processing.ProcessingImageDao;

import sqlite.Statement;

import storage.Database;

/**
 * Inserts a GenerationRecord into `processing_images`; an id of 0 lets SQLite assign the next id.
 */
public final class InsertAdapter extends u41 {
	public InsertAdapter(ProcessingImageDao dao, Database database, int kind) {
		super(database, kind);
	}

	@Override
	public final String n() {
		// With OR ABORT, a non-zero id that already exists fails the statement instead of
		// replacing the row.
		return "INSERT OR ABORT INTO `processing_images` (`id`,`fetchId`,`estimatedTime`,`readyTime`,`prompt`,`isReady`,`generateType`,`negativePrompt`,`style`,`aspectRatio`,`sourceImageLink`,`sourceImageName`,`numberOfImages`,`promptStrength`,`enhancePrompt`,`denoisingSteps`,`geneguidanceScalerateType`,`imagesUrls`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	@Override
	public final void F(Statement statement, Object entity) {
		GenerationRecord record = (GenerationRecord) entity;
		statement.bindLong(1, record.id);
		bindText(statement, 2, record.fetchId);
		statement.bindLong(3, record.estimatedTime);
		statement.bindLong(4, record.readyTime);
		bindText(statement, 5, record.prompt);
		// Booleans are stored as 1 or 0 in the NOT NULL INTEGER columns.
		statement.bindLong(6, record.isReady ? 1L : 0L);
		bindText(statement, 7, record.generateType);
		bindText(statement, 8, record.negativePrompt);
		bindText(statement, 9, record.style);
		bindText(statement, 10, record.aspectRatio);
		bindText(statement, 11, record.sourceImageLink);
		bindText(statement, 12, record.sourceImageName);
		statement.bindLong(13, record.numberOfImages);
		statement.bindDouble(14, record.promptStrength);
		statement.bindLong(15, record.enhancePrompt ? 1L : 0L);
		statement.bindDouble(16, record.denoisingSteps);
		// Position 17 is the column named geneguidanceScalerateType, which receives guidanceScale.
		statement.bindDouble(17, record.guidanceScale);
		// The URL list is stored as the single string Converters.fromList makes of it; going
		// through bindText, a null result becomes SQL NULL.
		bindText(statement, 18, Converters.fromList(record.imagesUrls));
	}

	/**
	 * Used for every nullable TEXT column: null is bound explicitly as SQL NULL rather than passed
	 * to bindString.
	 */
	public static void bindText(Statement statement, int index, String value) {
		if (value == null) {
			statement.bindNull(index);
		} else {
			statement.bindString(index, value);
		}
	}
}
