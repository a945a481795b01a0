/*
 * Hands the single CREATE TABLE statement to Database and lazily builds one ProcessingImageDao.
 * generationDao is synchronized, so two threads that call it first at the same time still share
 * one dao.
 */
package com.quavotro.ai.imagegenerator.database;

import android.content.Context;

import processing.ProcessingImageDao;

import storage.Database;

/**
 * The app's database: one table, `processing_images`, holding GenerationRecord rows.
 */
public class AppDatabase extends Database {
	public ProcessingImageDao dao;

	public AppDatabase(Context context, String name) {
		// Column names and order must match InsertAdapter's SQL, including
		// geneguidanceScalerateType; IF NOT EXISTS leaves an existing table unchanged.
		super(context, name, "CREATE TABLE IF NOT EXISTS `processing_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fetchId` TEXT, `estimatedTime` INTEGER NOT NULL, `readyTime` INTEGER NOT NULL, `prompt` TEXT, `isReady` INTEGER NOT NULL, `generateType` TEXT, `negativePrompt` TEXT, `style` TEXT, `aspectRatio` TEXT, `sourceImageLink` TEXT, `sourceImageName` TEXT, `numberOfImages` INTEGER NOT NULL, `promptStrength` REAL NOT NULL, `enhancePrompt` INTEGER NOT NULL, `denoisingSteps` REAL NOT NULL, `geneguidanceScalerateType` REAL NOT NULL, `imagesUrls` TEXT)");
	}

	public synchronized ProcessingImageDao generationDao() {
		if (dao == null) {
			dao = new ProcessingImageDao(this);
		}
		return dao;
	}
}
