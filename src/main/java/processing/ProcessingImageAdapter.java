/*
 * Binds a GenerationRecord to a prepared statement for the processing_images table, in one of two
 * modes fixed at construction: deleting the row with the record's id, or rewriting every column of
 * that row. n() supplies the SQL text for the mode and bind() fills its placeholders, so both must
 * number positions in the same order. F, which the DAO calls with a statement, casts the untyped
 * entity and hands it to bind.
 */
package processing;

import com.google.android.gms.internal.ads.u41;

import convert.Converters;

import sqlite.Statement;

import storage.Database;

public final class ProcessingImageAdapter extends u41 {

	// 0 deletes a row by id, any other value updates the whole row
	public final int kind;

	public ProcessingImageAdapter(Database database, int kind) {
		super(database, 0);
		this.kind = kind;
	}

	@Override
	public final void F(Statement statement, Object entity) {
		// Both branches make the same call because bind switches on kind itself; an entity that is
		// not a GenerationRecord fails here with ClassCastException.
		switch (kind) {
			case 0:
				bind(statement, (GenerationRecord) entity);
				break;
			default:
				bind(statement, (GenerationRecord) entity);
				break;
		}
	}

	public final void bind(Statement statement, GenerationRecord generationRecord) {
		switch (kind) {
			case 0:
				// The DELETE text has a single placeholder, so only the id is bound.
				statement.bindLong(1, generationRecord.id);
				break;

			default:
				statement.bindLong(1, generationRecord.id);
				String fetchId = generationRecord.fetchId;
				// Each nullable text column checks for null first and binds NULL, because
				// bindString is only used with a real string.
				if (fetchId == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, fetchId);
				}
				statement.bindLong(3, generationRecord.estimatedTime);
				statement.bindLong(4, generationRecord.readyTime);
				String prompt = generationRecord.prompt;
				if (prompt == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, prompt);
				}
				// Booleans are stored as integers, so true binds 1 and false binds 0; getAll turns
				// any non-zero value back into true.
				statement.bindLong(6, generationRecord.isReady ? 1L : 0L);
				String generateType = generationRecord.generateType;
				if (generateType == null) {
					statement.bindNull(7);
				} else {
					statement.bindString(7, generateType);
				}
				String negativePrompt = generationRecord.negativePrompt;
				if (negativePrompt == null) {
					statement.bindNull(8);
				} else {
					statement.bindString(8, negativePrompt);
				}
				String style = generationRecord.style;
				if (style == null) {
					statement.bindNull(9);
				} else {
					statement.bindString(9, style);
				}
				String aspectRatio = generationRecord.aspectRatio;
				if (aspectRatio == null) {
					statement.bindNull(10);
				} else {
					statement.bindString(10, aspectRatio);
				}
				String sourceImageLink = generationRecord.sourceImageLink;
				if (sourceImageLink == null) {
					statement.bindNull(11);
				} else {
					statement.bindString(11, sourceImageLink);
				}
				String sourceImageName = generationRecord.sourceImageName;
				if (sourceImageName == null) {
					statement.bindNull(12);
				} else {
					statement.bindString(12, sourceImageName);
				}
				statement.bindLong(13, generationRecord.numberOfImages);
				statement.bindDouble(14, generationRecord.promptStrength);
				statement.bindLong(15, generationRecord.enhancePrompt ? 1L : 0L);
				statement.bindDouble(16, generationRecord.denoisingSteps);
				// Position 17 fills the column named geneguidanceScalerateType in the SET list,
				// which is the column getAll reads guidanceScale back from.
				statement.bindDouble(17, generationRecord.guidanceScale);
				// Converters.fromList turns the url list into one string, and a null result is
				// stored as NULL.
				String imagesToString = Converters.fromList(generationRecord.imagesUrls);
				if (imagesToString == null) {
					statement.bindNull(18);
				} else {
					statement.bindString(18, imagesToString);
				}
				// id for the WHERE clause
				statement.bindLong(19, generationRecord.id);
				break;
		}
	}

	@Override
	public final String n() {
		switch (kind) {
			case 0:
				return "DELETE FROM `processing_images` WHERE `id` = ?";
			default:
				// The 19 placeholders match bind's positions 1 to 19. The same id is bound to SET
				// position 1 and to the WHERE position 19, so the row's id stays as it was. OR
				// ABORT aborts just this statement when a constraint conflict occurs.
				return "UPDATE OR ABORT `processing_images` SET `id` = ?,`fetchId` = ?,`estimatedTime` = ?,`readyTime` = ?,`prompt` = ?,`isReady` = ?,`generateType` = ?,`negativePrompt` = ?,`style` = ?,`aspectRatio` = ?,`sourceImageLink` = ?,`sourceImageName` = ?,`numberOfImages` = ?,`promptStrength` = ?,`enhancePrompt` = ?,`denoisingSteps` = ?,`geneguidanceScalerateType` = ?,`imagesUrls` = ? WHERE `id` = ?";
		}
	}
}
