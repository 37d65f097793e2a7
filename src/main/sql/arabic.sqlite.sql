-- Makes arabic.sqlite: the dictionary, word of the day, quiz and lesson content.
--   temp:               the dictionary, English word -> Arabic meaning, listed by serial.
--   words:              word of the day / quiz of the day; every _id from 1 to 36793 answers,
--                       a short list of pairs repeated over that range by a recursive CTE.
--   English_Categories: lesson rows, looked up by category_name and subCategory:
--     conversations  category_name 'Conversations', subCategory = topic of conversations_main.json
--     vocabulary     category_name 'vocabulary1',   subCategory = topic of vocabulary_main.json
--     grammar        category_name = topic of grammar_main.json,
--                    subCategory 'Function or Job', 'Example Words', 'Example Sentences'
--     tenses         category_name = topic of tenses_main.json, subCategory 'Definition',
--                    'Affirmative Sentence', 'Negative Sentence', 'Interrogative Sentence'
--   The app joins the rows of 'Definition' and 'Function or Job' with no separator, in _id
--   order, so every such row but the last ends with a space.

CREATE TABLE temp (
  word    TEXT,
  meaning TEXT,
  serial  INTEGER
);

CREATE TABLE words (
  _id     INTEGER PRIMARY KEY,
  word    TEXT,
  meaning TEXT
);

CREATE TABLE English_Categories (
  _id           INTEGER PRIMARY KEY,
  category_name TEXT,
  english_words TEXT,
  urdu_words    TEXT,
  subCategory   TEXT,
  gender        TEXT,
  alignment     TEXT
);

-- Dictionary ------------------------------------------------------------------------------------

INSERT INTO temp (serial, word, meaning) VALUES
  (1, 'apple', 'تفاحة'),
  (2, 'beautiful', 'جميل'),
  (3, 'big', 'كبير'),
  (4, 'book', 'كتاب'),
  (5, 'bread', 'خبز'),
  (6, 'car', 'سيارة'),
  (7, 'city', 'مدينة'),
  (8, 'day', 'يوم'),
  (9, 'door', 'باب'),
  (10, 'eat', 'يأكل'),
  (11, 'friend', 'صديق'),
  (12, 'go', 'يذهب'),
  (13, 'good', 'جيد'),
  (14, 'house', 'بيت'),
  (15, 'milk', 'حليب'),
  (16, 'moon', 'قمر'),
  (17, 'new', 'جديد'),
  (18, 'night', 'ليل'),
  (19, 'old', 'قديم'),
  (20, 'pen', 'قلم'),
  (21, 'read', 'يقرأ'),
  (22, 'school', 'مدرسة'),
  (23, 'sea', 'بحر'),
  (24, 'small', 'صغير'),
  (25, 'student', 'طالب'),
  (26, 'sun', 'شمس'),
  (27, 'teacher', 'معلم'),
  (28, 'tree', 'شجرة'),
  (29, 'water', 'ماء'),
  (30, 'write', 'يكتب');

-- Word of the day and quiz of the day: 25 pairs repeated over _id 1..36793 -----------------------

WITH RECURSIVE
  pair(k, word, meaning) AS (VALUES
    (0, 'peace', 'سلام'),
    (1, 'family', 'عائلة'),
    (2, 'window', 'نافذة'),
    (3, 'chair', 'كرسي'),
    (4, 'table', 'طاولة'),
    (5, 'river', 'نهر'),
    (6, 'mountain', 'جبل'),
    (7, 'flower', 'زهرة'),
    (8, 'street', 'شارع'),
    (9, 'market', 'سوق'),
    (10, 'money', 'مال'),
    (11, 'time', 'وقت'),
    (12, 'language', 'لغة'),
    (13, 'word', 'كلمة'),
    (14, 'question', 'سؤال'),
    (15, 'answer', 'جواب'),
    (16, 'happy', 'سعيد'),
    (17, 'sad', 'حزين'),
    (18, 'hot', 'حار'),
    (19, 'cold', 'بارد'),
    (20, 'fast', 'سريع'),
    (21, 'slow', 'بطيء'),
    (22, 'near', 'قريب'),
    (23, 'far', 'بعيد'),
    (24, 'light', 'نور')),
  n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 36793)
INSERT INTO words (_id, word, meaning)
SELECT n.i, pair.word, pair.meaning FROM n JOIN pair ON pair.k = (n.i - 1) % 25;

-- Conversations ---------------------------------------------------------------------------------

INSERT INTO English_Categories (category_name, subCategory, english_words, urdu_words, gender, alignment) VALUES
  ('Conversations', 'Meeting a Friend', 'A: Hello, how are you?', 'مرحبا، كيف حالك؟', 'M', 'left'),
  ('Conversations', 'Meeting a Friend', 'B: I am fine, thank you. And you?', 'أنا بخير، شكرا. وأنت؟', 'F', 'right'),
  ('Conversations', 'Meeting a Friend', 'A: I am fine too. Where are you going?', 'أنا بخير أيضا. إلى أين أنت ذاهبة؟', 'M', 'left'),
  ('Conversations', 'Meeting a Friend', 'B: I am going to the library.', 'أنا ذاهبة إلى المكتبة.', 'F', 'right'),
  ('Conversations', 'Meeting a Friend', 'A: Goodbye, see you later.', 'مع السلامة، أراك لاحقا.', 'M', 'left'),

  ('Conversations', 'At the Restaurant', 'A: Good evening, a table for two, please.', 'مساء الخير، طاولة لشخصين من فضلك.', 'M', 'left'),
  ('Conversations', 'At the Restaurant', 'B: Of course. Here is the menu.', 'طبعا. تفضل قائمة الطعام.', 'F', 'right'),
  ('Conversations', 'At the Restaurant', 'A: I would like chicken and rice.', 'أريد دجاجا وأرزا.', 'M', 'left'),
  ('Conversations', 'At the Restaurant', 'B: And what would you like to drink?', 'وماذا تريد أن تشرب؟', 'F', 'right'),
  ('Conversations', 'At the Restaurant', 'A: Water, please.', 'ماء من فضلك.', 'M', 'left'),

  ('Conversations', 'Asking for Directions', 'A: Excuse me, where is the train station?', 'عفوا، أين محطة القطار؟', 'F', 'left'),
  ('Conversations', 'Asking for Directions', 'B: Go straight, then turn left.', 'اذهبي مباشرة، ثم انعطفي يسارا.', 'M', 'right'),
  ('Conversations', 'Asking for Directions', 'A: Is it far from here?', 'هل هي بعيدة عن هنا؟', 'F', 'left'),
  ('Conversations', 'Asking for Directions', 'B: No, it is near, about five minutes on foot.', 'لا، إنها قريبة، حوالي خمس دقائق سيرا على الأقدام.', 'M', 'right'),
  ('Conversations', 'Asking for Directions', 'A: Thank you very much.', 'شكرا جزيلا.', 'F', 'left'),
  ('Conversations', 'Asking for Directions', 'B: You are welcome.', 'على الرحب والسعة.', 'M', 'right');

-- Vocabulary ------------------------------------------------------------------------------------

INSERT INTO English_Categories (category_name, subCategory, english_words, urdu_words, gender, alignment) VALUES
  ('vocabulary1', 'Colors', 'Red', 'أحمر', '', ''),
  ('vocabulary1', 'Colors', 'Blue', 'أزرق', '', ''),
  ('vocabulary1', 'Colors', 'Green', 'أخضر', '', ''),
  ('vocabulary1', 'Colors', 'Yellow', 'أصفر', '', ''),
  ('vocabulary1', 'Colors', 'White', 'أبيض', '', ''),
  ('vocabulary1', 'Colors', 'Black', 'أسود', '', ''),

  ('vocabulary1', 'Family', 'Father', 'أب', '', ''),
  ('vocabulary1', 'Family', 'Mother', 'أم', '', ''),
  ('vocabulary1', 'Family', 'Brother', 'أخ', '', ''),
  ('vocabulary1', 'Family', 'Sister', 'أخت', '', ''),
  ('vocabulary1', 'Family', 'Son', 'ابن', '', ''),
  ('vocabulary1', 'Family', 'Daughter', 'ابنة', '', ''),

  ('vocabulary1', 'Food', 'Bread', 'خبز', '', ''),
  ('vocabulary1', 'Food', 'Rice', 'أرز', '', ''),
  ('vocabulary1', 'Food', 'Meat', 'لحم', '', ''),
  ('vocabulary1', 'Food', 'Fish', 'سمك', '', ''),
  ('vocabulary1', 'Food', 'Milk', 'حليب', '', ''),
  ('vocabulary1', 'Food', 'Apple', 'تفاحة', '', '');

-- Grammar ---------------------------------------------------------------------------------------

INSERT INTO English_Categories (category_name, subCategory, english_words, urdu_words, gender, alignment) VALUES
  ('Noun', 'Function or Job', 'A noun is the name of a person, place or thing. ', 'الاسم كلمة تدل على شخص أو مكان أو شيء. ', '', ''),
  ('Noun', 'Function or Job', 'It can be the subject or the object of a sentence.', 'ويمكن أن يكون فاعلا أو مفعولا به في الجملة.', '', ''),
  ('Noun', 'Example Words', 'Book', 'كتاب', '', ''),
  ('Noun', 'Example Words', 'City', 'مدينة', '', ''),
  ('Noun', 'Example Words', 'Teacher', 'معلم', '', ''),
  ('Noun', 'Example Words', 'Cat', 'قطة', '', ''),
  ('Noun', 'Example Sentences', 'The book is on the table.', 'الكتاب على الطاولة.', '', ''),
  ('Noun', 'Example Sentences', 'Cairo is a big city.', 'القاهرة مدينة كبيرة.', '', ''),
  ('Noun', 'Example Sentences', 'The teacher is in the classroom.', 'المعلم في الفصل.', '', '');

INSERT INTO English_Categories (category_name, subCategory, english_words, urdu_words, gender, alignment) VALUES
  ('Verb', 'Function or Job', 'A verb is a word that shows an action or a state. ', 'الفعل كلمة تدل على حدث أو حالة. ', '', ''),
  ('Verb', 'Function or Job', 'Every English sentence needs a verb.', 'وكل جملة في اللغة الإنجليزية تحتاج إلى فعل.', '', ''),
  ('Verb', 'Example Words', 'Write', 'يكتب', '', ''),
  ('Verb', 'Example Words', 'Eat', 'يأكل', '', ''),
  ('Verb', 'Example Words', 'Go', 'يذهب', '', ''),
  ('Verb', 'Example Words', 'Sleep', 'ينام', '', ''),
  ('Verb', 'Example Sentences', 'I write a letter.', 'أكتب رسالة.', '', ''),
  ('Verb', 'Example Sentences', 'She eats an apple.', 'هي تأكل تفاحة.', '', ''),
  ('Verb', 'Example Sentences', 'They go to school.', 'هم يذهبون إلى المدرسة.', '', '');

INSERT INTO English_Categories (category_name, subCategory, english_words, urdu_words, gender, alignment) VALUES
  ('Adjective', 'Function or Job', 'An adjective is a word that describes a noun. ', 'الصفة كلمة تصف الاسم. ', '', ''),
  ('Adjective', 'Function or Job', 'In English it usually comes before the noun.', 'وفي اللغة الإنجليزية تأتي عادة قبل الاسم.', '', ''),
  ('Adjective', 'Example Words', 'Big', 'كبير', '', ''),
  ('Adjective', 'Example Words', 'Small', 'صغير', '', ''),
  ('Adjective', 'Example Words', 'Beautiful', 'جميل', '', ''),
  ('Adjective', 'Example Words', 'Happy', 'سعيد', '', ''),
  ('Adjective', 'Example Sentences', 'This is a big house.', 'هذا بيت كبير.', '', ''),
  ('Adjective', 'Example Sentences', 'She has a beautiful dress.', 'لديها فستان جميل.', '', ''),
  ('Adjective', 'Example Sentences', 'The small boy is happy.', 'الولد الصغير سعيد.', '', '');

-- Tenses: present -------------------------------------------------------------------------------

INSERT INTO English_Categories (category_name, subCategory, english_words, urdu_words, gender, alignment) VALUES
  ('Simple Present Tense', 'Definition', 'It describes habits, facts and repeated actions. ', 'يعبر عن العادات والحقائق والأفعال المتكررة. ', '', ''),
  ('Simple Present Tense', 'Definition', 'Form: subject + verb (+ s/es with he, she, it).', 'الصيغة: الفاعل + الفعل (ويضاف إليه s/es مع he وshe وit).', '', ''),
  ('Simple Present Tense', 'Affirmative Sentence', 'I drink coffee every morning.', 'أشرب القهوة كل صباح.', '', ''),
  ('Simple Present Tense', 'Affirmative Sentence', 'She works in a bank.', 'هي تعمل في بنك.', '', ''),
  ('Simple Present Tense', 'Negative Sentence', 'I do not drink tea.', 'لا أشرب الشاي.', '', ''),
  ('Simple Present Tense', 'Negative Sentence', 'He does not work on Friday.', 'هو لا يعمل يوم الجمعة.', '', ''),
  ('Simple Present Tense', 'Interrogative Sentence', 'Do you speak Arabic?', 'هل تتكلم العربية؟', '', ''),
  ('Simple Present Tense', 'Interrogative Sentence', 'Does she live in Cairo?', 'هل تسكن في القاهرة؟', '', '');

INSERT INTO English_Categories (category_name, subCategory, english_words, urdu_words, gender, alignment) VALUES
  ('Present Continuous Tense', 'Definition', 'It describes an action that is happening now. ', 'يعبر عن فعل يحدث الآن. ', '', ''),
  ('Present Continuous Tense', 'Definition', 'Form: subject + am/is/are + verb-ing.', 'الصيغة: الفاعل + am/is/are + الفعل مع ing.', '', ''),
  ('Present Continuous Tense', 'Affirmative Sentence', 'I am reading a book now.', 'أنا أقرأ كتابا الآن.', '', ''),
  ('Present Continuous Tense', 'Affirmative Sentence', 'They are playing football.', 'هم يلعبون كرة القدم.', '', ''),
  ('Present Continuous Tense', 'Negative Sentence', 'I am not sleeping.', 'أنا لست نائما.', '', ''),
  ('Present Continuous Tense', 'Negative Sentence', 'She is not watching TV now.', 'هي لا تشاهد التلفاز الآن.', '', ''),
  ('Present Continuous Tense', 'Interrogative Sentence', 'Are you working now?', 'هل تعمل الآن؟', '', ''),
  ('Present Continuous Tense', 'Interrogative Sentence', 'What is he doing now?', 'ماذا يفعل الآن؟', '', '');

INSERT INTO English_Categories (category_name, subCategory, english_words, urdu_words, gender, alignment) VALUES
  ('Present Perfect Tense', 'Definition', 'It describes a past action that is connected to the present. ', 'يعبر عن فعل حدث في الماضي وله صلة بالحاضر. ', '', ''),
  ('Present Perfect Tense', 'Definition', 'Form: subject + have/has + past participle.', 'الصيغة: الفاعل + have/has + التصريف الثالث للفعل.', '', ''),
  ('Present Perfect Tense', 'Affirmative Sentence', 'I have finished my homework.', 'لقد أنهيت واجبي.', '', ''),
  ('Present Perfect Tense', 'Affirmative Sentence', 'She has visited Egypt.', 'لقد زارت مصر.', '', ''),
  ('Present Perfect Tense', 'Negative Sentence', 'I have not eaten yet.', 'لم آكل بعد.', '', ''),
  ('Present Perfect Tense', 'Negative Sentence', 'He has not called me.', 'لم يتصل بي.', '', ''),
  ('Present Perfect Tense', 'Interrogative Sentence', 'Have you seen this film?', 'هل شاهدت هذا الفيلم؟', '', ''),
  ('Present Perfect Tense', 'Interrogative Sentence', 'Has she arrived?', 'هل وصلت؟', '', '');

INSERT INTO English_Categories (category_name, subCategory, english_words, urdu_words, gender, alignment) VALUES
  ('Present Perfect Continuous Tense', 'Definition', 'It describes an action that started in the past and is still going on. ', 'يعبر عن فعل بدأ في الماضي وما زال مستمرا. ', '', ''),
  ('Present Perfect Continuous Tense', 'Definition', 'Form: subject + have/has been + verb-ing.', 'الصيغة: الفاعل + have/has been + الفعل مع ing.', '', ''),
  ('Present Perfect Continuous Tense', 'Affirmative Sentence', 'I have been studying Arabic for two years.', 'أدرس العربية منذ سنتين.', '', ''),
  ('Present Perfect Continuous Tense', 'Affirmative Sentence', 'It has been raining since morning.', 'السماء تمطر منذ الصباح.', '', ''),
  ('Present Perfect Continuous Tense', 'Negative Sentence', 'I have not been sleeping well lately.', 'لا أنام جيدا في الآونة الأخيرة.', '', ''),
  ('Present Perfect Continuous Tense', 'Negative Sentence', 'He has not been waiting long.', 'لم ينتظر طويلا.', '', ''),
  ('Present Perfect Continuous Tense', 'Interrogative Sentence', 'How long have you been waiting?', 'منذ متى تنتظر؟', '', ''),
  ('Present Perfect Continuous Tense', 'Interrogative Sentence', 'Have you been working all day?', 'هل كنت تعمل طوال اليوم؟', '', '');

-- Tenses: past ----------------------------------------------------------------------------------

INSERT INTO English_Categories (category_name, subCategory, english_words, urdu_words, gender, alignment) VALUES
  ('Simple Past Tense', 'Definition', 'It describes an action that finished in the past. ', 'يعبر عن فعل حدث وانتهى في الماضي. ', '', ''),
  ('Simple Past Tense', 'Definition', 'Form: subject + past form of the verb (often verb + ed).', 'الصيغة: الفاعل + الفعل في صيغة الماضي (غالبا الفعل + ed).', '', ''),
  ('Simple Past Tense', 'Affirmative Sentence', 'I visited my grandfather yesterday.', 'زرت جدي أمس.', '', ''),
  ('Simple Past Tense', 'Affirmative Sentence', 'We ate dinner at home.', 'تناولنا العشاء في البيت.', '', ''),
  ('Simple Past Tense', 'Negative Sentence', 'I did not go to school yesterday.', 'لم أذهب إلى المدرسة أمس.', '', ''),
  ('Simple Past Tense', 'Negative Sentence', 'She did not call me.', 'لم تتصل بي.', '', ''),
  ('Simple Past Tense', 'Interrogative Sentence', 'Did you see Ali?', 'هل رأيت عليا؟', '', ''),
  ('Simple Past Tense', 'Interrogative Sentence', 'Where did you go?', 'إلى أين ذهبت؟', '', '');

INSERT INTO English_Categories (category_name, subCategory, english_words, urdu_words, gender, alignment) VALUES
  ('Past Continuous Tense', 'Definition', 'It describes an action that was in progress at a time in the past. ', 'يعبر عن فعل كان مستمرا في وقت معين في الماضي. ', '', ''),
  ('Past Continuous Tense', 'Definition', 'Form: subject + was/were + verb-ing.', 'الصيغة: الفاعل + was/were + الفعل مع ing.', '', ''),
  ('Past Continuous Tense', 'Affirmative Sentence', 'I was reading when you called.', 'كنت أقرأ عندما اتصلت.', '', ''),
  ('Past Continuous Tense', 'Affirmative Sentence', 'They were playing in the garden.', 'كانوا يلعبون في الحديقة.', '', ''),
  ('Past Continuous Tense', 'Negative Sentence', 'I was not sleeping.', 'لم أكن نائما.', '', ''),
  ('Past Continuous Tense', 'Negative Sentence', 'She was not listening.', 'لم تكن تستمع.', '', ''),
  ('Past Continuous Tense', 'Interrogative Sentence', 'What were you doing at eight o''clock?', 'ماذا كنت تفعل في الساعة الثامنة؟', '', ''),
  ('Past Continuous Tense', 'Interrogative Sentence', 'Was he working yesterday?', 'هل كان يعمل أمس؟', '', '');

INSERT INTO English_Categories (category_name, subCategory, english_words, urdu_words, gender, alignment) VALUES
  ('Past Perfect Tense', 'Definition', 'It describes an action that finished before another action in the past. ', 'يعبر عن فعل انتهى قبل فعل آخر في الماضي. ', '', ''),
  ('Past Perfect Tense', 'Definition', 'Form: subject + had + past participle.', 'الصيغة: الفاعل + had + التصريف الثالث للفعل.', '', ''),
  ('Past Perfect Tense', 'Affirmative Sentence', 'The train had left when we arrived.', 'كان القطار قد غادر عندما وصلنا.', '', ''),
  ('Past Perfect Tense', 'Affirmative Sentence', 'I had eaten before the meeting.', 'كنت قد أكلت قبل الاجتماع.', '', ''),
  ('Past Perfect Tense', 'Negative Sentence', 'She had not finished her work.', 'لم تكن قد أنهت عملها.', '', ''),
  ('Past Perfect Tense', 'Negative Sentence', 'We had not seen the film before.', 'لم نكن قد شاهدنا الفيلم من قبل.', '', ''),
  ('Past Perfect Tense', 'Interrogative Sentence', 'Had you met him before?', 'هل كنت قد قابلته من قبل؟', '', ''),
  ('Past Perfect Tense', 'Interrogative Sentence', 'Had they left?', 'هل كانوا قد غادروا؟', '', '');

INSERT INTO English_Categories (category_name, subCategory, english_words, urdu_words, gender, alignment) VALUES
  ('Past Perfect Continuous Tense', 'Definition', 'It describes an action that had been going on until a time in the past. ', 'يعبر عن فعل ظل مستمرا حتى وقت معين في الماضي. ', '', ''),
  ('Past Perfect Continuous Tense', 'Definition', 'Form: subject + had been + verb-ing.', 'الصيغة: الفاعل + had been + الفعل مع ing.', '', ''),
  ('Past Perfect Continuous Tense', 'Affirmative Sentence', 'I had been waiting for an hour when the bus came.', 'كنت أنتظر منذ ساعة عندما جاءت الحافلة.', '', ''),
  ('Past Perfect Continuous Tense', 'Affirmative Sentence', 'She had been working there for five years.', 'كانت تعمل هناك منذ خمس سنوات.', '', ''),
  ('Past Perfect Continuous Tense', 'Negative Sentence', 'They had not been studying.', 'لم يكونوا يدرسون.', '', ''),
  ('Past Perfect Continuous Tense', 'Negative Sentence', 'He had not been sleeping well.', 'لم يكن ينام جيدا.', '', ''),
  ('Past Perfect Continuous Tense', 'Interrogative Sentence', 'Had you been waiting long?', 'هل كنت تنتظر طويلا؟', '', ''),
  ('Past Perfect Continuous Tense', 'Interrogative Sentence', 'How long had she been living there?', 'منذ متى كانت تعيش هناك؟', '', '');

-- Tenses: future --------------------------------------------------------------------------------

INSERT INTO English_Categories (category_name, subCategory, english_words, urdu_words, gender, alignment) VALUES
  ('Simple Future Tense', 'Definition', 'It describes an action that will happen in the future. ', 'يعبر عن فعل سيحدث في المستقبل. ', '', ''),
  ('Simple Future Tense', 'Definition', 'Form: subject + will + verb.', 'الصيغة: الفاعل + will + الفعل.', '', ''),
  ('Simple Future Tense', 'Affirmative Sentence', 'I will travel tomorrow.', 'سأسافر غدا.', '', ''),
  ('Simple Future Tense', 'Affirmative Sentence', 'She will help you.', 'ستساعدك.', '', ''),
  ('Simple Future Tense', 'Negative Sentence', 'I will not be late.', 'لن أتأخر.', '', ''),
  ('Simple Future Tense', 'Negative Sentence', 'They will not come today.', 'لن يأتوا اليوم.', '', ''),
  ('Simple Future Tense', 'Interrogative Sentence', 'Will you come with me?', 'هل ستأتي معي؟', '', ''),
  ('Simple Future Tense', 'Interrogative Sentence', 'When will he return?', 'متى سيعود؟', '', '');

INSERT INTO English_Categories (category_name, subCategory, english_words, urdu_words, gender, alignment) VALUES
  ('Future Continuous Tense', 'Definition', 'It describes an action that will be in progress at a time in the future. ', 'يعبر عن فعل سيكون مستمرا في وقت معين في المستقبل. ', '', ''),
  ('Future Continuous Tense', 'Definition', 'Form: subject + will be + verb-ing.', 'الصيغة: الفاعل + will be + الفعل مع ing.', '', ''),
  ('Future Continuous Tense', 'Affirmative Sentence', 'I will be working at ten tomorrow.', 'سأكون أعمل في الساعة العاشرة غدا.', '', ''),
  ('Future Continuous Tense', 'Affirmative Sentence', 'They will be travelling next week.', 'سيكونون مسافرين الأسبوع القادم.', '', ''),
  ('Future Continuous Tense', 'Negative Sentence', 'I will not be sleeping at midnight.', 'لن أكون نائما عند منتصف الليل.', '', ''),
  ('Future Continuous Tense', 'Negative Sentence', 'She will not be working on Friday.', 'لن تكون في العمل يوم الجمعة.', '', ''),
  ('Future Continuous Tense', 'Interrogative Sentence', 'Will you be using the car tonight?', 'هل ستستخدم السيارة الليلة؟', '', ''),
  ('Future Continuous Tense', 'Interrogative Sentence', 'What will you be doing at eight o''clock?', 'ماذا ستكون تفعل في الساعة الثامنة؟', '', '');

INSERT INTO English_Categories (category_name, subCategory, english_words, urdu_words, gender, alignment) VALUES
  ('Future Perfect Tense', 'Definition', 'It describes an action that will be finished before a time in the future. ', 'يعبر عن فعل سيكون قد انتهى قبل وقت معين في المستقبل. ', '', ''),
  ('Future Perfect Tense', 'Definition', 'Form: subject + will have + past participle.', 'الصيغة: الفاعل + will have + التصريف الثالث للفعل.', '', ''),
  ('Future Perfect Tense', 'Affirmative Sentence', 'I will have finished the work by Friday.', 'سأكون قد أنهيت العمل بحلول يوم الجمعة.', '', ''),
  ('Future Perfect Tense', 'Affirmative Sentence', 'She will have arrived by noon.', 'ستكون قد وصلت بحلول الظهر.', '', ''),
  ('Future Perfect Tense', 'Negative Sentence', 'We will not have finished by then.', 'لن نكون قد انتهينا بحلول ذلك الوقت.', '', ''),
  ('Future Perfect Tense', 'Negative Sentence', 'He will not have left by six o''clock.', 'لن يكون قد غادر بحلول الساعة السادسة.', '', ''),
  ('Future Perfect Tense', 'Interrogative Sentence', 'Will you have finished by tomorrow?', 'هل ستكون قد انتهيت بحلول الغد؟', '', ''),
  ('Future Perfect Tense', 'Interrogative Sentence', 'Will they have arrived by evening?', 'هل سيكونون قد وصلوا بحلول المساء؟', '', '');

INSERT INTO English_Categories (category_name, subCategory, english_words, urdu_words, gender, alignment) VALUES
  ('Future Perfect Continuous Tense', 'Definition', 'It describes an action that will have been going on for some time by a point in the future. ', 'يعبر عن فعل سيكون مستمرا لمدة معينة حتى وقت محدد في المستقبل. ', '', ''),
  ('Future Perfect Continuous Tense', 'Definition', 'Form: subject + will have been + verb-ing.', 'الصيغة: الفاعل + will have been + الفعل مع ing.', '', ''),
  ('Future Perfect Continuous Tense', 'Affirmative Sentence', 'By June, I will have been working here for a year.', 'بحلول شهر يونيو، سأكون قد عملت هنا لمدة سنة.', '', ''),
  ('Future Perfect Continuous Tense', 'Affirmative Sentence', 'By five, she will have been studying for three hours.', 'بحلول الساعة الخامسة، ستكون قد درست لمدة ثلاث ساعات.', '', ''),
  ('Future Perfect Continuous Tense', 'Negative Sentence', 'They will not have been waiting long.', 'لن يكونوا قد انتظروا طويلا.', '', ''),
  ('Future Perfect Continuous Tense', 'Negative Sentence', 'I will not have been living here for long.', 'لن أكون قد عشت هنا مدة طويلة.', '', ''),
  ('Future Perfect Continuous Tense', 'Interrogative Sentence', 'How long will you have been studying by then?', 'كم من الوقت ستكون قد درست حتى ذلك الحين؟', '', ''),
  ('Future Perfect Continuous Tense', 'Interrogative Sentence', 'Will he have been driving for hours?', 'هل سيكون قد قاد السيارة لساعات؟', '', '');
