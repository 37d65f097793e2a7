/*
 * Reads the bundled Arabic course database, maps its rows to TensesDetailModel and
 * SpanishDataModel objects, and writes the favorite flag of phrases. SQLiteAssetHelper supplies
 * the database, opened as "arabic.sqlite" at version 1 unless the three-argument constructor names
 * another. Each query method builds a SQLiteQueryBuilder over one table, binds its filters as ?
 * arguments, walks the cursor from the first row and closes it before returning. No match gives an
 * empty list, an empty string, or null for getWordById. getFavoritePhrases reads the same flag
 * that updateFavorite writes.
 */
package com.valrivio.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.valrivio.model.SpanishDataModel;
import com.valrivio.model.TensesDetailModel;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteAssetHelper {

	public DBHelper(Context context, String name, int version) {
		super(context, name, null, version);
	}

	public DBHelper(Context context) {
		// The name must match the database file shipped under assets/databases, which
		// SQLiteAssetHelper copies on first open.
		super(context, "arabic.sqlite", null, 1);
	}

	public ArrayList getTempWords() {
		SQLiteDatabase db = getReadableDatabase();
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		String[] sqlSelect = {"word", "meaning"};
		ArrayList<TensesDetailModel> wordsList = new ArrayList<>();

		qb.setTables("temp");
		// Rows come back sorted by the serial column. The meaning becomes the second model field,
		// and the third field is empty.
		Cursor c = qb.query(db, sqlSelect, null, null, null, null, "serial ASC");

		if (c.moveToFirst()) {
			do {
				// getColumnIndex returns -1 for a column missing from sqlSelect, and reading index
				// -1 throws, so the projection and these names must stay in step.
				String word = c.getString(c.getColumnIndex("word"));
				String meaning = c.getString(c.getColumnIndex("meaning"));
				wordsList.add(new TensesDetailModel(word, meaning, ""));
			} while (c.moveToNext());
		}

		c.close();

		return wordsList;
	}



	public String getCategoryName(String categoryId) {
		SQLiteDatabase db = getReadableDatabase();
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		String[] sqlSelect = {"_id", "english"};
		String categoryWords = "";
		qb.setTables("category");
		// The loop overwrites on each row, so if several rows share the _id the last one read
		// wins; no row leaves the empty string.
		Cursor c = qb.query(db, sqlSelect, "_id=?", new String[]{categoryId}, null, null, null);

		if (c.moveToFirst()) {
			do {
				String english = c.getString(c.getColumnIndex("english"));

				categoryWords = english;
			} while (c.moveToNext());
		}

		c.close();

		return categoryWords;
	}

	public ArrayList getSubCategoryWords(String categoryName, String subCategory) {
		SQLiteDatabase db = getReadableDatabase();
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		String[] sqlSelect = {"_id", "category_name", "english_words", "urdu_words", "subCategory", "gender", "alignment"};
		ArrayList<TensesDetailModel> subCategoryList = new ArrayList<>();


		qb.setTables("English_Categories");
		// Both filters must match, and the arguments follow the placeholder order, with
		// subCategory first.
		Cursor c = qb.query(db, sqlSelect, "subCategory=? AND category_name=?", new String[]{subCategory, categoryName}, null, null, null);

		if (c.moveToFirst()) {
			do {
				String englishWord = c.getString(c.getColumnIndex("english_words"));
				String urduWord = c.getString(c.getColumnIndex("urdu_words"));
				String gender = c.getString(c.getColumnIndex("gender"));
				String alignment = c.getString(c.getColumnIndex("alignment"));

				// Unlike getCategoryDetails, this query also carries gender and alignment into the
				// model.
				subCategoryList.add(new TensesDetailModel(englishWord, urduWord, subCategory, gender, alignment));
			} while (c.moveToNext());
		}

		c.close();

		return subCategoryList;
	}

	/**
	 * Returns the phrases of one category in _id order, with the Arabic text from "trans_n_female"
	 * and the transliteration from "trans_p_female".
	 */
	public List getPhrasesByCategory(String categoryId) {
		SQLiteDatabase db = getReadableDatabase();
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		String[] sqlSelect = {"_id", "english", "trans_n_female", "category_id", "trans_p_female", "favorite"};
		List<SpanishDataModel> spanishModelList = new ArrayList<>();

		qb.setTables("phrase");
		Cursor c = qb.query(db, sqlSelect, "category_id=?", new String[]{categoryId}, null, null, "_id ASC");

		if (c.moveToFirst()) {
			do {
				// The stored flag is passed through unchanged; getFavoritePhrases treats a phrase
				// as a favorite when this value equals 1.
				int favorite = c.getInt(c.getColumnIndex("favorite"));
				String transliteration = c.getString(c.getColumnIndex("trans_p_female"));
				String english = c.getString(c.getColumnIndex("english"));
				String phraseId = c.getString(c.getColumnIndex("_id"));
				String arabic = c.getString(c.getColumnIndex("trans_n_female"));

				spanishModelList.add(new SpanishDataModel(phraseId, english, arabic, transliteration, favorite));
			} while (c.moveToNext());
		}

		c.close();

		return spanishModelList;
	}

	/**
	 * Returns one model per row of the subcategory. For subcategories whose name contains
	 * "Definition" or "Function or Job", all rows are merged into a single model instead.
	 */
	public ArrayList getCategoryDetails(String categoryName, String subCategory) {
		SQLiteDatabase db = getReadableDatabase();
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		String[] sqlSelect = {"_id", "category_name", "english_words", "urdu_words", "subCategory"};
		ArrayList<TensesDetailModel> detailWordsList = new ArrayList<>();


		qb.setTables("English_Categories");
		Cursor c = qb.query(db, sqlSelect, "subCategory=? AND category_name=?", new String[]{subCategory, categoryName}, null, null, null);

		if (c.moveToFirst()) {
			// The accumulators live outside the loop so the merge case can append every row, while
			// the plain case overwrites them on each pass.
			String englishWord = "", urduWord = "";
			do {
				if (subCategory.contains("Definition") || subCategory.contains("Function or Job")) {
					// Text is joined with no separator: rows "Ab" and "cd" give one model holding
					// "Abcd".
					englishWord += c.getString(c.getColumnIndex("english_words"));
					urduWord += c.getString(c.getColumnIndex("urdu_words"));
				} else {
					englishWord = c.getString(c.getColumnIndex("english_words"));
					urduWord = c.getString(c.getColumnIndex("urdu_words"));
					detailWordsList.add(new TensesDetailModel(englishWord, urduWord, subCategory));
				}

			} while (c.moveToNext());

			// The merged model is added once, after the last row. It sits inside the moveToFirst
			// branch, so with no rows the list stays empty even in the merge case.
			if (subCategory.contains("Definition") || subCategory.contains("Function or Job"))
				detailWordsList.add(new TensesDetailModel(englishWord, urduWord, subCategory));

		}

		c.close();

		return detailWordsList;
	}

	public List getFavoritePhrases() {
		SQLiteDatabase db = getReadableDatabase();
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		String[] sqlSelect = {"_id", "english", "trans_n_female", "category_id", "trans_p_female", "favorite"};
		List<SpanishDataModel> spanishModelList = new ArrayList<>();

		qb.setTables("phrase");
		// Only phrases whose favorite equals 1 are returned, using the same columns and mapping as
		// getPhrasesByCategory.
		Cursor c = qb.query(db, sqlSelect, "favorite=?", new String[]{"1"}, null, null, "_id ASC");

		if (c.moveToFirst()) {
			do {
				int favorite = c.getInt(c.getColumnIndex("favorite"));
				String transliteration = c.getString(c.getColumnIndex("trans_p_female"));
				String english = c.getString(c.getColumnIndex("english"));
				String phraseId = c.getString(c.getColumnIndex("_id"));
				String arabic = c.getString(c.getColumnIndex("trans_n_female"));

				spanishModelList.add(new SpanishDataModel(phraseId, english, arabic, transliteration, favorite));
			} while (c.moveToNext());
		}

		c.close();

		return spanishModelList;
	}

	public String getWordMeaning(String wordId) {
		SQLiteDatabase db = getReadableDatabase();
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		String[] sqlSelect = {"_id", "word", "meaning"};
		String meaning = "";

		qb.setTables("words");
		// With no matching _id, the method returns the empty string it started with.
		Cursor c = qb.query(db, sqlSelect, "_id=?", new String[]{wordId}, null, null, "_id ASC");

		if (c.moveToFirst()) {
			do {
				// The Cursor is now set to the right position
				meaning = c.getString(c.getColumnIndex("meaning"));
			} while (c.moveToNext());
		}

		c.close();

		return meaning;
	}

	public TensesDetailModel getWordById(String wordId) {
		SQLiteDatabase db = getReadableDatabase();
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		String[] sqlSelect = {"_id", "word", "meaning"};
		// Stays null when no row has this _id, so callers must check for null.
		TensesDetailModel word = null;

		qb.setTables("words");
		Cursor c = qb.query(db, sqlSelect, "_id=?", new String[]{wordId}, null, null, "_id ASC");

		if (c.moveToFirst()) {
			do {
				// The Cursor is now set to the right position
				String english = c.getString(c.getColumnIndex("word"));
				String meaning = c.getString(c.getColumnIndex("meaning"));
				// The third model field is left empty, as in getTempWords.
				word = new TensesDetailModel(english, meaning, "");
			} while (c.moveToNext());
		}

		c.close();

		return word;
	}

	/**
	 * whereClause selects the rows, for example "_id=?" with {"5"}. Returns the number of rows
	 * changed. A null clause updates every phrase row.
	 */
	public int updateFavorite(int favoriteValue, String whereClause, String[] whereArgs) {
		SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
		ContentValues contentValues = new ContentValues();
		// Only the favorite column changes; every other column of the matched rows keeps its
		// value.
		contentValues.put("favorite", favoriteValue);

		return sqLiteDatabase.update("phrase", contentValues, whereClause, whereArgs);
	}
}
