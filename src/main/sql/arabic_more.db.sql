-- Makes arabic_more.db: the phrasebook.
--   category: the 19 phrase categories, _id 1-10 and 12-20 (there is no 11), named and ordered
--             as MainActivity.categoryNames (their spellings are matched by the app).
--   phrase:   three phrases per category; english = the English phrase,
--             trans_n_female = the Arabic, trans_p_female = its transliteration.

CREATE TABLE category (
  _id     INTEGER PRIMARY KEY,
  english TEXT
);

CREATE TABLE phrase (
  _id            INTEGER PRIMARY KEY,
  english        TEXT,
  trans_n_female TEXT,
  category_id    INTEGER,
  trans_p_female TEXT,
  favorite       INTEGER DEFAULT 0
);

INSERT INTO category (_id, english) VALUES
  (1, 'Greetings'),
  (2, 'Conversation'),
  (3, 'Numbers'),
  (4, 'Date Time'),
  (5, 'Direction'),
  (6, 'Transportation'),
  (7, 'Accomdation'),
  (8, 'Eating'),
  (9, 'Shoping'),
  (10, 'Colors'),
  (12, 'Countries'),
  (13, 'Tourist'),
  (14, 'Family'),
  (15, 'Dating'),
  (16, 'Emergency'),
  (17, 'Feeling Sick'),
  (18, 'Tounge Twister'),
  (19, 'Ocassions'),
  (20, 'Body Parts');

INSERT INTO phrase (category_id, english, trans_n_female, trans_p_female) VALUES
  (1, 'Hello', 'مرحبا', 'marhaban'),
  (1, 'Good morning', 'صباح الخير', 'sabah al-khayr'),
  (1, 'Good evening', 'مساء الخير', 'masa'' al-khayr'),

  (2, 'How are you?', 'كيف حالك؟', 'kayfa haluk?'),
  (2, 'What is your name?', 'ما اسمك؟', 'ma ismuk?'),
  (2, 'Nice to meet you', 'تشرفت بمعرفتك', 'tasharraftu bi-ma''rifatik'),

  (3, 'One', 'واحد', 'wahid'),
  (3, 'Two', 'اثنان', 'ithnan'),
  (3, 'Three', 'ثلاثة', 'thalatha'),

  (4, 'What time is it?', 'كم الساعة؟', 'kam as-sa''a?'),
  (4, 'Today', 'اليوم', 'al-yawm'),
  (4, 'Tomorrow', 'غدا', 'ghadan'),

  (5, 'Where is the hotel?', 'أين الفندق؟', 'ayna al-funduq?'),
  (5, 'Turn right', 'انعطف يمينا', 'in''atif yaminan'),
  (5, 'Go straight ahead', 'امش إلى الأمام', 'imshi ila al-amam'),

  (6, 'Where is the bus station?', 'أين محطة الحافلات؟', 'ayna mahattat al-hafilat?'),
  (6, 'I need a taxi', 'أحتاج إلى سيارة أجرة', 'ahtaju ila sayyarat ujra'),
  (6, 'One ticket, please', 'تذكرة واحدة من فضلك', 'tadhkira wahida min fadlak'),

  (7, 'I have a reservation', 'لدي حجز', 'ladayya hajz'),
  (7, 'Do you have a room?', 'هل لديكم غرفة؟', 'hal ladaykum ghurfa?'),
  (7, 'How much is the room per night?', 'كم سعر الغرفة لليلة الواحدة؟', 'kam si''r al-ghurfa lil-layla al-wahida?'),

  (8, 'The menu, please', 'قائمة الطعام من فضلك', 'qa''imat at-ta''am min fadlak'),
  (8, 'I am hungry', 'أنا جائع', 'ana ja''i'''),
  (8, 'The bill, please', 'الحساب من فضلك', 'al-hisab min fadlak'),

  (9, 'How much is this?', 'بكم هذا؟', 'bikam hadha?'),
  (9, 'It is too expensive', 'إنه غال جدا', 'innahu ghalin jiddan'),
  (9, 'I will buy it', 'سأشتريه', 'sa-ashtarih'),

  (10, 'Red', 'أحمر', 'ahmar'),
  (10, 'Blue', 'أزرق', 'azraq'),
  (10, 'Green', 'أخضر', 'akhdar'),

  (12, 'Egypt', 'مصر', 'misr'),
  (12, 'Saudi Arabia', 'المملكة العربية السعودية', 'al-mamlaka al-''arabiyya as-sa''udiyya'),
  (12, 'Where are you from?', 'من أين أنت؟', 'min ayna anta?'),

  (13, 'Where is the museum?', 'أين المتحف؟', 'ayna al-mathaf?'),
  (13, 'I am a tourist', 'أنا سائح', 'ana sa''ih'),
  (13, 'Can you take a photo of us?', 'هل يمكنك أن تلتقط لنا صورة؟', 'hal yumkinuka an taltaqita lana sura?'),

  (14, 'Father', 'أب', 'ab'),
  (14, 'Mother', 'أم', 'umm'),
  (14, 'This is my brother', 'هذا أخي', 'hadha akhi'),

  (15, 'I love you', 'أحبك', 'uhibbuk'),
  (15, 'You are beautiful', 'أنت جميلة', 'anti jamila'),
  (15, 'Can I see you again?', 'هل يمكنني أن أراك مرة أخرى؟', 'hal yumkinuni an araki marra ukhra?'),

  (16, 'Help!', 'النجدة!', 'an-najda!'),
  (16, 'Call the police!', 'اتصل بالشرطة!', 'ittasil bish-shurta!'),
  (16, 'I need a doctor', 'أحتاج إلى طبيب', 'ahtaju ila tabib'),

  (17, 'I feel sick', 'أشعر بالمرض', 'ash''uru bil-marad'),
  (17, 'I have a headache', 'عندي صداع', '''indi suda'''),
  (17, 'Where is the pharmacy?', 'أين الصيدلية؟', 'ayna as-saydaliyya?'),

  (18, 'A silk thread on Khalil''s wall', 'خيط حرير على حيط خليل', 'khayt harir ''ala hayt khalil'),
  (18, 'Khalid''s peaches are better than Khalil''s peaches', 'خوخ خالد خير من خوخ خليل', 'khawkh khalid khayrun min khawkh khalil'),
  (18, 'A beautiful camel runs beautifully', 'جمل جميل يجري جريا جميلا', 'jamalun jamilun yajri jaryan jamilan'),

  (19, 'Happy birthday', 'عيد ميلاد سعيد', '''id milad sa''id'),
  (19, 'Eid Mubarak', 'عيد مبارك', '''id mubarak'),
  (19, 'Congratulations', 'مبروك', 'mabruk'),

  (20, 'Head', 'رأس', 'ra''s'),
  (20, 'Hand', 'يد', 'yad'),
  (20, 'Eye', 'عين', '''ayn');
